/*
 * Builds a per-request id from a random UUID with its four hyphens removed.
 */
package lib.core.base.utils;

import java.util.UUID;

public class TraceUtils {

    /** A new id for one request, 32 hex digits. */
    public static String newTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
