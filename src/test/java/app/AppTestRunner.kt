package app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, but the app's own classes in the package `sun` (sun.DorlaVoTimes,
 * sun.SunTime, ...) are loaded in the sandbox like the rest of the app. Robolectric leaves every
 * `sun.` class to the JDK's loader, where they would meet other copies of Joda-Time and of the
 * app classes they name. Tests that reach those classes run with this runner.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        AppClasses(InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)))

    private class AppClasses(b: InstrumentationConfiguration.Builder) : InstrumentationConfiguration(
        b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
        b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
        b.classesToNotInstrumentRegex,
    ) {
        override fun shouldAcquire(name: String): Boolean =
            super.shouldAcquire(name) || name.startsWith("sun.") && isAppClass(name)

        // The app's classes come from the build's class folders; the JDK's from its runtime image.
        private fun isAppClass(name: String): Boolean =
            javaClass.classLoader.getResource(name.replace('.', '/') + ".class")?.protocol == "file"

        override fun equals(other: Any?) = other is AppClasses && super.equals(other)

        override fun hashCode() = super.hashCode() + 1
    }
}
