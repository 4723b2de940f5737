package com.example.game;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with a new sandbox for each test, as a game process starts the SDK afresh:
 * the SDK's singletons and static state don't carry over from one test to the next. The backend
 * stand-in stays outside the sandboxes, so one server runs per JVM.
 */
public class SdkRunner extends RobolectricTestRunner {
    private static int sandboxes;

    public SdkRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .doNotAcquireClass("sandbox.Number" + sandboxes++)
                .build();
    }
}
