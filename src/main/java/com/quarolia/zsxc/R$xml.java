/*
 * Holds four int constants, one per xml resource, for code that names those resources.
 */
package com.quarolia.zsxc;

public final class R$xml {

    public static final int backup_rules = 2132213760;

    public static final int data_extraction_rules = 2132213762;

    public static final int file_paths = 2132213763;

    public static final int network_security_config = 2132213767;
}
