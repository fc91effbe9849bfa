package security.vendor

/** The phone maker whose device-id service SecurityUtils picked from Build.BRAND. */
sealed interface BrandHelper

class HuaweiHelper : BrandHelper
class XiaomiHelper : BrandHelper
class VivoHelper : BrandHelper
class OppoHelper : BrandHelper
class LenovoHelper : BrandHelper
class SamsungHelper : BrandHelper
