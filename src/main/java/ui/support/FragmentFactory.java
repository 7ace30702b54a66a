/*
 * Builds a Fragment of a given class by reflection, through its public no-argument constructor. It
 * returns null when the class is null or construction fails. Each failure type is caught
 * separately and logged under the same tag with its exception name, so callers see only the null
 * result and must check for it.
 */
package ui.support;

import androidx.fragment.app.Fragment;

import app.logging4.Logger2;

import java.lang.reflect.InvocationTargetException;

public class FragmentFactory
{
    public static <T extends Fragment> T newFragment(Class<T> klazz)
    {
        if (klazz != null)
        {
            try
            {
                // Passing null as the varargs arrays is read as an empty parameter list, so only a
                // public constructor with no parameters qualifies. An exception thrown inside that
                // constructor arrives wrapped as InvocationTargetException.
                return klazz.getConstructor(null).newInstance(null);
            }
            catch (NoSuchMethodException e)
            {
                Logger2.log("InstanceUtils", "Unable to construct step Fragment: NoSuchMethodException");
            }
            catch (IllegalAccessException e)
            {
                Logger2.log("InstanceUtils", "Unable to construct step Fragment: IllegalAccessException");
            }
            catch (Fragment.InstantiationException e)
            {
                Logger2.log("InstanceUtils", "Unable to construct step Fragment: InstantiationException");
            }
            catch (InvocationTargetException e)
            {
                Logger2.log("InstanceUtils", "Unable to construct step Fragment: InvocationTargetException");
            }
            catch (InstantiationException e)
            {
                Logger2.log("InstanceUtils", "Unable to construct step Fragment: InstantiationException");
            }
        }

        return null;
    }
}
