/*
 * Names three XML resources, each of which Resources.getXml can open as a parser.
 */
package com.elmelin.chat.gp;

public final class R$xml {
    public static final int backup_rules = 2132213764;
    public static final int data_extraction_rules = 2132213765;
    public static final int network_security_config = 2132213768;
}
