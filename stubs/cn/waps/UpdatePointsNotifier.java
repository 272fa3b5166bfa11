package cn.waps;

/**
 * Stand-in for the points service's answer interface (cn.waps): what AppConnect calls back with
 * the points total, or with the reason a request failed.
 */
public interface UpdatePointsNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
