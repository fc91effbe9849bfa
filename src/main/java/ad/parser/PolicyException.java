/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package ad.parser;

public final class PolicyException extends RuntimeException {
    public PolicyException(String msg) { super(msg); }
}
