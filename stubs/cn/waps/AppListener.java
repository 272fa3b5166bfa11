package cn.waps;

/**
 * Stand-in for the points service's listener (cn.waps): told when the offers wall closes.
 */
public interface AppListener {
	public void onOffersClose();
}
