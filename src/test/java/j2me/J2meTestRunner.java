package j2me;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner that also loads the J2ME stand-ins (stubs/: javax.microedition.*,
 * javax.wireless.*) inside the Robolectric sandbox. Robolectric never loads "javax." classes in its
 * sandbox, so without this they would see the plain, unshadowed android classes (no Bitmap, no
 * Looper) and their own copies of the framework's statics. Every test that reaches the J2ME layer
 * (any game class) runs with @RunWith(J2meTestRunner.class).
 */
public class J2meTestRunner extends RobolectricTestRunner {

	public J2meTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new J2meConfiguration(super.createClassLoaderConfig(method));
	}

	static final class J2meConfiguration extends InstrumentationConfiguration {

		J2meConfiguration(InstrumentationConfiguration c) {
			// These fields are private, so they are copied by reflection so that only
			// shouldAcquire differs. The names must match the Robolectric in use; a renamed field
			// fails every test at sandbox setup.
			super(field(c, "classNameTranslations"), field(c, "interceptedMethods"), field(c, "instrumentedPackages"),
					field(c, "instrumentedClasses"), field(c, "classesToNotAcquire"), field(c, "packagesToNotAcquire"),
					field(c, "classesToNotInstrument"), field(c, "packagesToNotInstrument"),
					(String) field(c, "classesToNotInstrumentRegex"));
		}

		@Override
		public boolean shouldAcquire(String name) {
			// Acquired classes load in the sandbox's class loader. There they see the shadowed
			// android classes and share the framework's statics with the test.
			return name.startsWith("javax.microedition.") || name.startsWith("javax.wireless.")
					|| super.shouldAcquire(name);
		}

		@SuppressWarnings("unchecked")
		private static <T> T field(InstrumentationConfiguration c, String name) {
			try {
				Field f = InstrumentationConfiguration.class.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(c);
			} catch (ReflectiveOperationException e) {
				// A missing field stops the run here rather than letting tests run with a partial
				// configuration.
				throw new IllegalStateException(e);
			}
		}
	}
}
