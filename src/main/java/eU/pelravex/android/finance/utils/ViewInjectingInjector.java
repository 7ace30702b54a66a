/*
 * Wraps another RoboInjector and passes every interface call to it unchanged, and adds one
 * overload that fills the @InjectView fields of an androidx Fragment by reflection. That overload
 * reads the fragment's root view, so it works only after onCreateView has returned, for example
 * from onViewCreated. Called earlier, it throws instead of leaving the fields empty. Each
 * annotated field, including inherited and private ones, is set to the view found by id, or by tag
 * when the id is negative.
 */
package eu.pelravex.android.finance.utils;

import android.app.Activity;
import android.view.View;

import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.MembersInjector;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.Scope;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.TypeConverterBinding;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;
import roboguice.inject.RoboInjector;

/**
 * The application's RoboGuice injector, which also fills the @InjectView fields of the windows
 * (androidx fragments, which RoboGuice's own injectViewMembers does not take): each field gets
 * the view of the window's view with the annotation's id (or tag). A view that is not there is
 * an error unless the field is marked @Nullable, as in RoboGuice.
 */
public class ViewInjectingInjector implements RoboInjector {

	/**
	 * The wrapped injector, which receives every call except the androidx fragment overload.
	 */
	private final RoboInjector injector;

	public ViewInjectingInjector(RoboInjector injector) {
		this.injector = injector;
	}

	/**
	 * Fills the window's @InjectView fields from its view; call once the view stands.
	 */
	public void injectViewMembers(androidx.fragment.app.Fragment fragment) {
		// Fragment.getView is null until onCreateView has returned and after the view is
		// destroyed, so injecting at either of those times fails here.
		View root = fragment.getView();
		if (root == null) {
			throw new IllegalStateException("views of " + fragment.getClass().getName() + " are injected before its view stands");
		}
		// Walks up the superclass chain so that fields declared in base fragments are filled too;
		// it stops before Object, which has no annotated fields.
		for (Class<?> type = fragment.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				InjectView annotation = field.getAnnotation(InjectView.class);
				if (annotation == null) {
					continue;
				}
				// A non-negative value is taken as a view id. Any negative value switches to
				// lookup by the annotation's tag instead.
				View view = annotation.value() >= 0 ? root.findViewById(annotation.value()) : root.findViewWithTag(annotation.tag());
				// A view that is missing is allowed only for nullable fields, and such a field is
				// then set to null.
				if (view == null && !isNullable(field)) {
					throw new NullPointerException(String.format("Can't inject null value into %s.%s when field is not @Nullable", type.getName(), field.getName()));
				}
				// Needed because getDeclaredFields also returns private fields, which field.set
				// cannot write otherwise.
				field.setAccessible(true);
				try {
					field.set(fragment, view);
				} catch (IllegalAccessException e) {
					// After setAccessible(true) this should not happen, so it is rethrown
					// unchecked rather than declared.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * Matches any annotation whose simple name is Nullable, whatever its package. Only annotations
	 * kept at run time are visible to getAnnotations, so one retained only in class files counts
	 * as absent.
	 */
	private static boolean isNullable(Field field) {
		for (Annotation annotation : field.getAnnotations()) {
			if ("Nullable".equals(annotation.annotationType().getSimpleName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * From here to the end, each method delegates straight to the wrapped injector with no change.
	 * Activities are injected by RoboGuice's own code.
	 */
	@Override
	public void injectViewMembers(Activity activity) {
		injector.injectViewMembers(activity);
	}

	/**
	 * Support-library fragments also go to RoboGuice, unlike the androidx overload above.
	 */
	@Override
	public void injectViewMembers(android.support.v4.app.Fragment fragment) {
		injector.injectViewMembers(fragment);
	}

	@Override
	public void injectMembersWithoutViews(Object instance) {
		injector.injectMembersWithoutViews(instance);
	}

	@Override
	public void injectMembers(Object instance) {
		injector.injectMembers(instance);
	}

	@Override
	public <T> MembersInjector<T> getMembersInjector(TypeLiteral<T> typeLiteral) {
		return injector.getMembersInjector(typeLiteral);
	}

	@Override
	public <T> MembersInjector<T> getMembersInjector(Class<T> type) {
		return injector.getMembersInjector(type);
	}

	@Override
	public Map<Key<?>, Binding<?>> getBindings() {
		return injector.getBindings();
	}

	@Override
	public Map<Key<?>, Binding<?>> getAllBindings() {
		return injector.getAllBindings();
	}

	@Override
	public <T> Binding<T> getBinding(Key<T> key) {
		return injector.getBinding(key);
	}

	@Override
	public <T> Binding<T> getBinding(Class<T> type) {
		return injector.getBinding(type);
	}

	@Override
	public <T> Binding<T> getExistingBinding(Key<T> key) {
		return injector.getExistingBinding(key);
	}

	@Override
	public <T> List<Binding<T>> findBindingsByType(TypeLiteral<T> type) {
		return injector.findBindingsByType(type);
	}

	@Override
	public <T> Provider<T> getProvider(Key<T> key) {
		return injector.getProvider(key);
	}

	@Override
	public <T> Provider<T> getProvider(Class<T> type) {
		return injector.getProvider(type);
	}

	@Override
	public <T> T getInstance(Key<T> key) {
		return injector.getInstance(key);
	}

	@Override
	public <T> T getInstance(Class<T> type) {
		return injector.getInstance(type);
	}

	@Override
	public Injector getParent() {
		return injector.getParent();
	}

	@Override
	public Injector createChildInjector(Iterable<? extends Module> modules) {
		return injector.createChildInjector(modules);
	}

	@Override
	public Injector createChildInjector(Module... modules) {
		return injector.createChildInjector(modules);
	}

	@Override
	public Map<Class<? extends Annotation>, Scope> getScopeBindings() {
		return injector.getScopeBindings();
	}

	@Override
	public Set<TypeConverterBinding> getTypeConverterBindings() {
		return injector.getTypeConverterBindings();
	}
}
