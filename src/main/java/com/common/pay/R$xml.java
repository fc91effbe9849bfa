/*
 * Holds the single XML resource key, network_security_config, at 0x7f170007.
 */
package com.common.pay;

public final class R$xml {

    public static final int network_security_config = 0x7f170007;
}
