/*
 * Finds the first front-facing camera, opens it and wraps it in a SurfaceView that runs the live
 * preview. setPreview chains the checks in order: camera feature, front camera index, then
 * opening. It returns null if any step fails. The opened camera is held both here and inside the
 * preview, and the preview never releases it, so releaseCamera is what frees it.
 */
package utils.frank.havefun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraUtil {
	/**
	 * Stays -1 until a front camera is found, then keeps that camera's id.
	 */
	public int front = -1;
	private Context context = null;
	private Camera mCamera;
	
	public CameraUtil(Context context) {
		this.context = context;
	}
	
	public boolean checkCameraHardware() {
	    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
	        // this device has a camera
	        return true;
	    } else {
	        // no camera on this device
	        return false;
	    }
	}
	
	/**
	 * Walks ids 0 to getNumberOfCameras()-1 and stops at the first front-facing one. With a back
	 * camera at 0 and a front camera at 1 it sets front to 1. If none is found it returns front
	 * unchanged.
	 */
	public int checkFrontCamera() {
		CameraInfo cameraInfo = new CameraInfo();
		// Searches only when the device reports at least one camera.
		if(Camera.getNumberOfCameras() >= 1) {
			for(int i = 0; i <= Camera.getNumberOfCameras() - 1; i ++) {
				Camera.getCameraInfo(i, cameraInfo);
				System.out.println("id "+ i + cameraInfo.facing);
				if(cameraInfo != null && cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
					front = i;
					return front;
				}
			}
	    }
	
		return front;
	}
	
	/**
	 * Returns null when no front camera was found or Camera.open throws because the camera is busy
	 * or missing.
	 */
	public Camera getCameraInstance() {
	    Camera c = null;
	    try {
	    	if(front != -1) {
	        c = Camera.open(front);
	    	}
	    } catch(Exception e) {
	    	// Camera is not available (in use or does not exist)
	    	e.printStackTrace();
	    }
	    return c;
	}
	
	/**
	 * Call this before releaseCamera. Every failure path returns null and prints which step
	 * failed.
	 */
	public CameraPreview setPreview() {
		CameraPreview mPreview = null;
		if(checkCameraHardware()) {
			if(checkFrontCamera() != -1) {
				mCamera = getCameraInstance();
				System.out.println("有前置摄像头 " + front);
				if(mCamera != null) {
					mPreview = new CameraPreview(context, mCamera);
				} else {
					System.out.println("摄像头开启失败");
				}
				
		    } else {
		    	System.out.println("没有前置摄像头");
		    }
		} else {
			System.out.println("没有摄像设备");
		}
		return mPreview;
	}
	
	/**
	 * Clears the field after release so a second call does nothing.
	 */
	public void releaseCamera(){
	    if (mCamera != null){
	        mCamera.release();
	        mCamera = null;
	    }
	}
	
	/**
	 * Inner class, so each preview keeps a reference to the CameraUtil that created it.
	 */
	public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
		private String TAG = "CameraPreview";
		private SurfaceHolder mHolder;
	    private Camera mCamera;

	    public CameraPreview(Context context, Camera camera) {
	        super(context);
	        mCamera = camera;

	        // Install a SurfaceHolder.Callback so we get notified when the
	        // underlying surface is created and destroyed.
	        mHolder = getHolder();
	        mHolder.addCallback(this);
	        // deprecated setting
	        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	    }

	    /**
	     * The preview must be bound to the holder before it can start. An IOException is only
	     * logged.
	     */
	    @Override
	    public void surfaceCreated(SurfaceHolder holder) {
	        try {
	            mCamera.setPreviewDisplay(holder);
	            mCamera.startPreview();
	        } catch (IOException e) {
	            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
	        }
	    }

	    /**
	     * Does not stop or release the camera; releaseCamera has to do that.
	     */
	    @Override
	    public void surfaceDestroyed(SurfaceHolder holder) {
	    	
	    }

	    /**
	     * Stops the preview, reads the current preview size for the log only, then rebinds to the
	     * holder and restarts. Nothing is changed on the parameters.
	     */
	    @Override
	    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	        // Returns early because there is no surface to bind yet.
	        if (mHolder.getSurface() == null){
	          //preview surface does not exist
	          return;
	        }

	        // stop preview before making changes
	        try {
	            mCamera.stopPreview();
	        } catch (Exception e){
	          // ignore: tried to stop a non-existent preview
	        }
	        
	        // 获得分辨率大小
	        Parameters p = mCamera.getParameters();
	        Size preS = p.getPreviewSize();
	        Log.d(TAG, "height " + preS.height + " width " + preS.width);

	        // start preview with new settings
	        try {
	            mCamera.setPreviewDisplay(mHolder);
	            mCamera.startPreview();

	        } catch (Exception e){
	            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
	        }
	    }
	}
}
