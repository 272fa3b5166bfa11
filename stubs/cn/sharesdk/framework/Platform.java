package cn.sharesdk.framework;

/**
 * Stand-in for the sharing service's platform type (cn.sharesdk), named by the share callbacks.
 */
public class Platform {

	public static class ShareParams {
	}
}
