/*
 * Shuffles src in place by moving a randomly picked remaining element into each slot in turn. The
 * returned array is src itself, so the caller's array is reordered.
 */
package utils.frank.havefun;

import java.util.ArrayList;
import java.util.Random;

public class RandomString {
	Random rdm = new Random();
	ArrayList<String> arry;
	
	
	public String[] random(String[] src){
		arry = new ArrayList<String>();
		for (int i=0;i<src.length;i++){
			arry.add(src[i]);
		}
		// Not a copy; every write below goes straight into src.
		String[] random = src;
		int i=0;
		while (arry.size()>=1){
			int radI = rdm.nextInt(arry.size());
			random[i] = arry.get(radI);
			arry.remove(radI);
			
			i++;
		}
		arry.clear();
		arry =null;
		return random;
	}

}
