package unnamed;

public interface NativeAdAdapter extends ResultCallback, AdDataProvider {
}
