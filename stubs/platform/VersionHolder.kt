// Kotlin stdlib's platform check (the Android SDK level it runs on, null off Android) under the name
// platform.VersionHolder.
package platform

object VersionHolder {
    @JvmField val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
