package com.tools.pay.entity

// 可使用的功能码分组
class FunctionalPlanGroup
