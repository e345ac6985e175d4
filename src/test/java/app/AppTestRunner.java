/*
 * A Robolectric runner that changes the test environment before each test. Using reflection, it
 * turns on content provider installation and resets the ProcessLifecycleOwner singleton to its
 * not-started state with a fresh LifecycleRegistry. The default set-up then continues.
 */
package app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the app as a device does: the manifest's content providers are installed (the one that
 * starts ProcessLifecycleOwner among them), and the process lifecycle, a static singleton that
 * outlives one test's application, starts afresh for each test.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Called by name through reflection because the environment is only reachable here as an
        // Object from the sandbox's class loader.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);

        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // Loaded through the sandbox's class loader, so the reset reaches the same singleton that
        // the app code sees and not one from the test class loader.
        Class<?> ownerClass = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        Object owner = ownerClass.getMethod("get").invoke(null);
        set(ownerClass, owner, "mStartedCounter", 0);
        set(ownerClass, owner, "mResumedCounter", 0);
        set(ownerClass, owner, "mPauseSent", true);
        set(ownerClass, owner, "mStopSent", true);
        Class<?> registryClass = loader.loadClass("androidx.lifecycle.LifecycleRegistry");
        set(ownerClass, owner, "mRegistry", registryClass
                .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
        // The reset has to come before the default set-up, so the app starts against the fresh
        // lifecycle state.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on this exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
