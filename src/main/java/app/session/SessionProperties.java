/*
 * Builds a one-element static KProperty array from a ClassReference to this class when the class
 * first loads.
 */
package app.session;

import jvm.ClassReference;
import jvm.Reflection;

import reflect.KProperty;

public final class SessionProperties {
  public static final KProperty[] properties;

  static {
      ClassReference classReference = new ClassReference(SessionProperties.class);
      // The result is discarded; the call only dereferences Reflection.factory, so a null factory
      // throws during class loading.
      Reflection.factory.getClass();
      properties = new KProperty[]{classReference};
  }
}
