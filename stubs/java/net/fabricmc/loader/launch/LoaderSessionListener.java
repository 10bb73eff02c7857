// Stand-in for Fabric Loader: its test set-up, boots the loader once and makes it the context class loader for JUnit.
package net.fabricmc.loader.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class LoaderSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Jupiter resolves test classes by name through the context class loader.
        Thread.currentThread().setContextClassLoader(Launcher.boot());
    }
}
