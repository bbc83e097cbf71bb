/*
 * Base for discovered devices with address, name, mode and type fields. Two devices are equal when
 * they share a runtime class and their names match ignoring case; two null names also match.
 */
package app;

import java.util.Locale;

public abstract class BaseDevice {
    public String address;
    public String name;
    public String mode;
    public int type;

    public BaseDevice() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && getClass().equals(obj.getClass())) {
            BaseDevice baseDevice = (BaseDevice) obj;
            return this.name == null ? baseDevice.name == null : this.name.equalsIgnoreCase(baseDevice.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            // Lowercasing keeps hash codes in step with the case-insensitive equals.
            return str.toLowerCase(Locale.ENGLISH).hashCode();
        }
        return 0;
    }

    public final void setName(String name) {
        String newName;
        if (name != null) {
            newName = name.toUpperCase(Locale.getDefault());
        } else {
            newName = name;
        }
        this.name = newName;
    }
}
