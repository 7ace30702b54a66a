/*
 * Samples JVM and native heap usage into snapshot objects and keeps running statistics over all
 * samples in static fields shared by the whole process. Each readMemoryUsage call moves the
 * current snapshot into the previous-sample slot, takes a new snapshot, then folds it into
 * minimum, maximum and running-average snapshots. The text methods read these fields and render
 * tab-separated reports, including percentage changes of the current snapshot against a chosen
 * reference. Nothing is synchronized, and the report methods expect at least one sample to have
 * been taken.
 */
package com.zennotor.vcc.android.helpers;

import android.os.Debug;

import java.util.Calendar;

public class MemoryInfoHelper
{

	/**
	 * Newest sample; null until readMemoryUsage has run once.
	 */
	private static MemoryInfo actualMemoryInfo;	

	private static MemoryInfo averageMemoryInfo;

	/**
	 * Filled from the current sample while it is still null, so it only holds a snapshot from the
	 * second readMemoryUsage call on, and from then keeps that first sample.
	 */
	private static MemoryInfo firstMemoryInfo;

	/**
	 * The sample taken before the current one, not the current one itself.
	 */
	private static MemoryInfo lastMemoryInfo;

	/**
	 * Each field holds its own extreme, so its values can come from different samples.
	 */
	private static MemoryInfo maximumMemoryInfo;

	private static MemoryInfo minimumMemoryInfo;

	/**
	 * One snapshot of memory figures in bytes plus the time it was taken in epoch milliseconds.
	 * The boxed Longs are unboxed in arithmetic and formatting, so a field left null by a failed
	 * read throws there.
	 */
	private static class MemoryInfo
	{
		String name;
		Long vmHeap;
		Long vmAllocated;
		Long nativeAllocated;
		Long totalAllocated;
		Long nativeHeap;
		Long time;
		/**
		 * Number of samples folded into an average snapshot; it starts at 1 because the snapshot's
		 * own reading at construction counts as the first sample.
		 */
		Long counter = 1L;
		Long maxAvailableVmMemory;
		
		private String formatMemoryText(String name, long bytes)
		{						
	    	// Converts bytes to mebibytes, e.g. 1572864 bytes gives 1.5; the decimal separator
	    	// follows the default locale.
	    	float mb = bytes * 1f / 1024f / 1024f;
	    	return String.format("%s:%.1f MB", name, mb);
		}
		
		/**
		 * Used VM memory is the heap the JVM has reserved minus its free part, and the total adds
		 * the native allocated size. If a call throws, fields assigned before it keep their new
		 * values and the rest keep their old ones.
		 */
		private void readMemoryUsage()
		{
			try
			{
				Runtime info = Runtime.getRuntime();
				Long vmAllocated = info.totalMemory() - info.freeMemory();
				Long nativeAllocated = Debug.getNativeHeapAllocatedSize();
				this.vmHeap = info.totalMemory();
				this.nativeAllocated = nativeAllocated;
				this.vmAllocated = vmAllocated;
				this.totalAllocated = vmAllocated + nativeAllocated;
				this.nativeHeap = Debug.getNativeHeapSize();
				this.time = Calendar.getInstance().getTimeInMillis();
				// maxMemory is the ceiling the heap may grow to, while totalMemory above is only
				// what is reserved now.
				this.maxAvailableVmMemory =  Runtime.getRuntime().maxMemory();
			}
			catch (Exception e)
			{				
				e.printStackTrace();
			}
		}

		public String getMaxAvailableVmMemory()
		{
			return formatMemoryText("maxAvailableVmMemory", this.maxAvailableVmMemory);
		}
			
		public Long getNativeAllocated()
		{
			return nativeAllocated;
		}

		public Long getNativeHeap()
		{
			return nativeHeap;
		}

		public String getStringOfNativeAllocated()
		{
			return formatMemoryText("nativeAllocated", this.nativeAllocated);
		}

		public String getStringOfNativeHeap()
		{
			return formatMemoryText("nativeHeap", this.nativeHeap);
		}

		public String getStringOfTotalAllocated()
		{
			return formatMemoryText("totalAllocated", this.totalAllocated);
		}

		public String getStringOfVmAllocated()
		{
			return formatMemoryText("vmAllocated", this.vmAllocated);
		}

		public String getStringOfVmHeap()
		{
			return formatMemoryText("vmHeap", this.vmHeap);
		}

		public Long getTime()
		{
			return time;
		}

		public Long getTotalAllocated()
		{
			return totalAllocated;
		}

		public Long getVmAllocated()
		{
			return vmAllocated;
		}

		public Long getVmHeap()
		{
			return vmHeap;
		}

		/**
		 * Takes its reading during construction, so a new snapshot carries the figures of that
		 * moment.
		 */
		public MemoryInfo(String name)
		{
			this.name = name;
			readMemoryUsage();		
		}

		@Override
		public String toString()
		{
			// Produces one tab-separated line with a header, the five memory figures and the heap
			// ceiling; time and counter are left out.
			String name =  String.format("\t------- %s -------\t", this.name);

			String getStringOfVmHeap = "\t" + getStringOfVmHeap(); 
			String getStringOfVmAllocated = "\t" + getStringOfVmAllocated();
			String getStringOfNativeAllocated = "\t" + getStringOfNativeAllocated();
			String getStringOfTotalAllocated = "\t" + getStringOfTotalAllocated();
			String getStringOfNativeHeap = "\t" + getStringOfNativeHeap();
			String getMaxAvailableVmMemory = "\t" + getMaxAvailableVmMemory();
			
			return "\t" + name +
				getStringOfVmHeap +
				getStringOfVmAllocated +
				getStringOfNativeAllocated +
				getStringOfTotalAllocated +
				getStringOfNativeHeap +
				getMaxAvailableVmMemory 				
				+ "\t";						
		}
	}

	
	public static MemoryInfo getActualMemoryInfo()
	{
		return actualMemoryInfo;
	}

	/**
	 * Requires readMemoryUsage to have run at least once, otherwise the current, minimum, maximum
	 * and average fields are null and toString fails. Joins the four raw snapshots with the
	 * comparisons against each of the five reference keys.
	 */
	public static String getActualMemoryInfoWithStatistics()
	{
		String gettActualMemoryInfoText = "\t" + actualMemoryInfo.toString();
		String mimnimumMemoryInfoText = "\t" + minimumMemoryInfo.toString();
		String maximumMemoryInfoText = "\t" + maximumMemoryInfo.toString();
		String avegareStatisticsText = "\t" + averageMemoryInfo.toString();
		
		String actualMemoryStaticsticsFIRST = "\t" +getActualMemoryStaticstics("FIRST");
		String actualMemoryStaticsticsLAST = "\t" +getActualMemoryStaticstics("LAST");
		String actualMemoryStaticsticsMIN = "\t" +getActualMemoryStaticstics("MIN");
		String actualMemoryStaticsticsMAX = "\t" +getActualMemoryStaticstics("MAX");
		String actualMemoryStaticsticsAVG = "\t" +getActualMemoryStaticstics("AVG");
		
		return 
			gettActualMemoryInfoText			
			+mimnimumMemoryInfoText
			+maximumMemoryInfoText
			+avegareStatisticsText
			+actualMemoryStaticsticsFIRST
			+actualMemoryStaticsticsLAST
			+actualMemoryStaticsticsMIN
			+actualMemoryStaticsticsMAX
			+actualMemoryStaticsticsAVG;};

	/**
	 * The key is matched case-insensitively against FIRST, LAST, MIN, MAX and AVG; any other key,
	 * or a reference not yet set, yields only the header and a null notice.
	 */
	public static String getActualMemoryStaticstics(String compareToKey)
	{
		StringBuilder sb = new StringBuilder();
            
		MemoryInfo compareTo = null;
		if ("FIRST".equalsIgnoreCase(compareToKey))
		{
			compareTo = firstMemoryInfo;					
		}
		else if ("LAST".equalsIgnoreCase(compareToKey))
		{
			compareTo = lastMemoryInfo;					
		}
		else if ("MIN".equalsIgnoreCase(compareToKey))
		{
			compareTo = minimumMemoryInfo;					
		}
		else if ("MAX".equalsIgnoreCase(compareToKey))
		{
			compareTo = maximumMemoryInfo;					
		}
		else if ("AVG".equalsIgnoreCase(compareToKey))
		{
			compareTo = averageMemoryInfo;					
		}
				
		sb.append(String.format("\t------- compareTo: %s -------\t", compareToKey));
		
		if (actualMemoryInfo != null && compareTo != null)
		{				
    		// Passed as an Object array, String.format takes it as the varargs array itself, so
    		// its single Double prints like the others.
    		Object[] vmHeapPercentage = 
    				new Object[] { 
    						(actualMemoryInfo.getVmHeap() - compareTo.getVmHeap())*100d/compareTo.getVmHeap()
    				};
    		
    		// Change against the reference in percent: current 12 MB against 10 MB gives
    		// (12-10)*100/10 = 20.0. Multiplying by 100d makes this double arithmetic, so a zero
    		// reference gives Infinity or NaN instead of an exception.
    		Double vmAllocatedPercentage = (actualMemoryInfo.getVmAllocated() - compareTo.getVmAllocated())*100d/compareTo.getVmAllocated();
    		Double nativeAllocatedPercentage = (actualMemoryInfo.getNativeAllocated() - compareTo.getNativeAllocated())*100d/compareTo.getNativeAllocated();
    		Double totalAllocatedPercentage = (actualMemoryInfo.getTotalAllocated() - compareTo.getTotalAllocated())*100d/compareTo.getTotalAllocated();
    		Double nativeHeapPercentage= (actualMemoryInfo.getNativeHeap() - compareTo.getNativeHeap())*100d/compareTo.getNativeHeap();
    		// Elapsed milliseconds between the two snapshots, not a ratio; against MIN, MAX or AVG
    		// it is normally 0 or a few milliseconds, since updateStatistics copies the current
    		// sample's time into them.
    		Double timePercentage = (double)(actualMemoryInfo.getTime() - compareTo.getTime());
			
    		sb.append("\t");
    		sb.append(String.format("\tvmHeapVsComparePercentage: %s", vmHeapPercentage));
    		sb.append(String.format("\tvmAllocatedVsComparePercentage: %s", vmAllocatedPercentage));
    		sb.append(String.format("\tnativeAllocatedVsComparePercentage: %s", nativeAllocatedPercentage));
    		sb.append(String.format("\ttotalAllocatedVsComparePercentage: %s", totalAllocatedPercentage));
    		sb.append(String.format("\tnativeHeapVsComparePercentage: %s", nativeHeapPercentage));
    		sb.append(String.format("\ttimeVsComparePercentage: %s", timePercentage));
    		sb.append("\t");
		}
		else
		{			
			sb.append(String.format("\tactualMemoryInfo or %s NULL is null\t", compareToKey));
		}
		
		return sb.toString();

	}
	
	public static MemoryInfo getAverageMemoryInfo()
	{
		return averageMemoryInfo;
	}

	public static MemoryInfo getFirstMemoryInfo()
	{
		return firstMemoryInfo;
	}

	public static MemoryInfo getLastMemoryInfo()
	{
		return lastMemoryInfo;
	}

	public static MemoryInfo getMaximumMemoryInfo()
	{
		return maximumMemoryInfo;
	}

	public static MemoryInfo getMinimumMemoryInfo()
	{
		return minimumMemoryInfo;
	}
	
	/**
	 * The previous snapshot is saved as last (and, once, as first) before it is replaced, and
	 * statistics run only after the new snapshot exists because they read it.
	 */
	public static void readMemoryUsage()
	{						
		if (firstMemoryInfo == null)
		{
			firstMemoryInfo = actualMemoryInfo;
		}
		
		lastMemoryInfo = actualMemoryInfo;
		
		actualMemoryInfo = new MemoryInfo("actualMemoryInfo");		
		
		updateStatistics();
	}
       

    /**
     * On the first call each statistics snapshot is created with its own fresh reading instead of
     * a copy of the current one, and later calls update it field by field.
     */
    private static void updateStatistics()
    {
        if (minimumMemoryInfo == null)
        {
        	minimumMemoryInfo = new MemoryInfo("minimumMemoryInfo");
        }
        else
        {
        	// Each field keeps its own minimum; maxAvailableVmMemory is not tracked and keeps its
        	// value from creation.
        	minimumMemoryInfo.vmHeap = Math.min (minimumMemoryInfo.vmHeap, actualMemoryInfo.vmHeap);
        	minimumMemoryInfo.vmAllocated = Math.min (minimumMemoryInfo.vmAllocated, actualMemoryInfo.vmAllocated);
        	minimumMemoryInfo.nativeAllocated = Math.min (minimumMemoryInfo.nativeAllocated, actualMemoryInfo.nativeAllocated);
        	minimumMemoryInfo.totalAllocated = Math.min (minimumMemoryInfo.totalAllocated, actualMemoryInfo.totalAllocated);
        	minimumMemoryInfo.nativeHeap = Math.min (minimumMemoryInfo.nativeHeap, actualMemoryInfo.nativeHeap);        	            			
        	// Time is the newest sample's time, not when any minimum was seen.
        	minimumMemoryInfo.time = actualMemoryInfo.time;            			
        }

        if (maximumMemoryInfo == null)
        {
        	maximumMemoryInfo = new MemoryInfo("maximumMemoryInfo");
        }
        else
        {
        	maximumMemoryInfo.vmHeap = Math.max (maximumMemoryInfo.vmHeap, actualMemoryInfo.vmHeap);
        	maximumMemoryInfo.vmAllocated = Math.max (maximumMemoryInfo.vmAllocated, actualMemoryInfo.vmAllocated);
        	maximumMemoryInfo.nativeAllocated = Math.max (maximumMemoryInfo.nativeAllocated, actualMemoryInfo.nativeAllocated);
        	maximumMemoryInfo.totalAllocated = Math.max (maximumMemoryInfo.totalAllocated, actualMemoryInfo.totalAllocated);
        	maximumMemoryInfo.nativeHeap = Math.max (maximumMemoryInfo.nativeHeap, actualMemoryInfo.nativeHeap);        	 
        	maximumMemoryInfo.time = actualMemoryInfo.time;                   			        	        	        
        }
          
        if (averageMemoryInfo == null)
        {
        		averageMemoryInfo = new MemoryInfo("averageMemoryInfo");
            }
        else
        {
        	// Incremental mean in integer division, which truncates: average 100 with counter 1
        	// and a new 130 gives (100*1+130)/2 = 115 and counter 2; a following 100 gives
        	// (115*2+100)/3 = 110.
        	averageMemoryInfo.vmHeap = (averageMemoryInfo.vmHeap * averageMemoryInfo.counter + actualMemoryInfo.vmHeap) / (averageMemoryInfo.counter + 1);
        	averageMemoryInfo.vmAllocated = (averageMemoryInfo.vmAllocated * averageMemoryInfo.counter + actualMemoryInfo.vmAllocated) / (averageMemoryInfo.counter + 1);
        	averageMemoryInfo.nativeAllocated = (averageMemoryInfo.nativeAllocated * averageMemoryInfo.counter + actualMemoryInfo.nativeAllocated) / (averageMemoryInfo.counter + 1);
        	averageMemoryInfo.totalAllocated = (averageMemoryInfo.totalAllocated * averageMemoryInfo.counter + actualMemoryInfo.totalAllocated) / (averageMemoryInfo.counter + 1);
        	averageMemoryInfo.nativeHeap = (averageMemoryInfo.nativeHeap * averageMemoryInfo.counter + actualMemoryInfo.nativeHeap) / (averageMemoryInfo.counter + 1);
        	averageMemoryInfo.time = actualMemoryInfo.time;                   			        	        	      
        	// Incremented only after every field has used the old count, since each formula
        	// weights the stored average by it.
        	averageMemoryInfo.counter++;                   			        	        	      
         }

    }	
}
