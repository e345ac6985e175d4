/*
 * Checks that SuppressingThrowable.addSuppressed attaches its second argument to the first
 * throwable's suppressed list, and that a null second argument throws NullPointerException.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SuppressingThrowableTest {
    /**
     * An empty anonymous subclass is enough, because the test only uses the behaviour it inherits.
     */
    private final SuppressingThrowable platform = new SuppressingThrowable() {
    };

    @Test
    public void addsTheExceptionAsSuppressed() {
        Throwable cause = new IllegalStateException("cause");
        Throwable exception = new RuntimeException("exception");
        platform.addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
        assertThrows(NullPointerException.class, () -> platform.addSuppressed(cause, null));
    }
}
