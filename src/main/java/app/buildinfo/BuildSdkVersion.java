/*
 * Reads SDK_INT once at class load and exposes it as sdkInt. It stays null when the field cannot
 * be read, is not an Integer, or is not positive.
 */
package app.buildinfo;

public abstract class BuildSdkVersion {
   public static final Integer sdkInt;

   static {
      Integer m_result;
      try {
         // Looked up by reflection so the class also loads outside Android
         Object m_value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (m_value instanceof Integer) {
            m_result = (Integer)m_value;
         } else {
            m_result = null;
         }
      } catch (Throwable error) {
         // Catching Throwable means a missing class or field leaves the value null and does not
         // fail class initialization.
         m_result = null;
      }

      if (m_result != null && m_result.intValue() > 0) {
         sdkInt = m_result;
      } else {
         sdkInt = null;
      }
   }
}
