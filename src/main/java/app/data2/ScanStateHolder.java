/*
 * Provides one shared ChangeNotifier, created when InstanceHolder is first accessed.
 */
package app.data2;

public final class ScanStateHolder extends ChangeNotifier {
  public ScanStateHolder() {
  }

  public static final class InstanceHolder {
    public static final ScanStateHolder instance = new ScanStateHolder();
  }
}
