package com.ixdador.centuryedcation;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test against the server stand-in: it starts once, before any sandbox loads BuildConfig (which reads the
 * address that the start sets), and its classes stay outside the sandboxes, so every test class talks to the same one.
 * Robolectric shares a sandbox between equal configurations, and the packages left out don't count in that: the class
 * left out does, so these tests never reuse a sandbox of plain Robolectric tests (with a server class of its own).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        server.StubServer.start();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server")
                .doNotAcquireClass("server.StubServer") // a class set of its own: no sandbox shared with other runners
                .build();
    }
}
