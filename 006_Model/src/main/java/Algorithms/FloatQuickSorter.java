/*
 * Sorts float values in ascending order over the positions listed in order, swapping each value in
 * p together with the value at the same position in f so that pairs stay together. Values, not
 * entries of order, are moved, so positions missing from order are untouched. sort passes the
 * first num listed positions to quickSortRange, which partitions around a middle pivot and
 * recurses, and hands ranges of up to four entries to sortSmallRange. All swaps pass through the
 * swapA/swapB fields.
 */
package Algorithms;

class FloatQuickSorter
{
	/**
	 * Scratch pair used for every swap; being instance fields, they are shared by all calls made
	 * on one sorter.
	 */
	float swapA;
	float swapB;
	
	private void swapRegisters()
	{
		float t = swapA; 
		swapA = swapB; 
		swapB = t;
	}

	private void sortSmallRange(float [] p, int [] order, float [] f, int start, int end)
	{
		// Two entries: swap if the later value is smaller. An empty range (end < start) or a
		// single entry falls through every branch with no change.
		if (end - start == 1)
		{
			if (p[order[end]] < p[order[start]])
			{
	            swapA = p[order[start]];
	            swapB = p[order[end]];
	            swapRegisters();
	            p[order[start]] = swapA;
	            p[order[end]] = swapB;

	            swapA = f[order[start]];
	            swapB = f[order[end]];
	            swapRegisters();
	            f[order[start]] = swapA;
	            f[order[end]] = swapB;
			}
		}

		// Three entries: bring the minimum to start and sort the remaining pair. Equal values pick
		// the later index, e.g. 4,4,9 swaps the two fours without changing the value order.
		if (end - start == 2)
		{
			int smallVal;
			if (p[order[start]] < p[order[start + 1]])
				smallVal = start;
			else
				smallVal = start + 1;
			
			if (p[order[smallVal]] < p[order[start + 2]])
				smallVal = smallVal;
			else
				smallVal = start + 2;

			if (smallVal != start)
			{
	            swapA = p[order[start]];
	            swapB = p[order[smallVal]];
	            swapRegisters();
	            p[order[start]] = swapA;
	            p[order[smallVal]] = swapB;

	            swapA = f[order[start]];
	            swapB = f[order[smallVal]];
	            swapRegisters();
	            f[order[start]] = swapA;
	            f[order[smallVal]] = swapB;
			}

			sortSmallRange(p, order, f, start + 1, end);
		}

		// Four entries: minimum to start, maximum of the other three to end, then sort the middle
		// pair; 7,2,9,5 goes to 2,7,9,5, then 2,7,5,9, then 2,5,7,9.
		if (end - start == 3)
		{
			int smallVal;
			if (p[order[start]] < p[order[start + 1]])
				smallVal = start;
			else 
				smallVal = start + 1;

			if (p[order[smallVal]] < p[order[start + 2]])
				smallVal = smallVal;
			else
				smallVal = start + 2;

			if (p[order[smallVal]] < p[order[start + 3]])
				smallVal = smallVal;
			else
				smallVal = start + 3;

			if (smallVal != start)
			{
	            swapA = p[order[start]];
	            swapB = p[order[smallVal]];
	            swapRegisters();
	            p[order[start]] = swapA;
	            p[order[smallVal]] = swapB;

	            swapA = f[order[start]];
	            swapB = f[order[smallVal]];
	            swapRegisters();
	            f[order[start]] = swapA;
	            f[order[smallVal]] = swapB;
			}
			
			int bigVal;			
			if (p[order[end]] > p[order[end - 1]])
				bigVal = end;
			else
				bigVal = end - 1;
			
			if (p[order[bigVal]] > p[order[end - 2]])
				bigVal = bigVal;
			else
				bigVal = end - 2;
			
			if (bigVal != end)
			{
	            swapA = p[order[end]];
	            swapB = p[order[bigVal]];
	            swapRegisters();
	            p[order[end]] = swapA;
	            p[order[bigVal]] = swapB;

	            swapA = f[order[end]];
	            swapB = f[order[bigVal]];
	            swapRegisters();
	            f[order[end]] = swapA;
	            f[order[bigVal]] = swapB;
			}
			
			sortSmallRange(p, order, f, start + 1, end - 1);
		}
	}
	
	public void quickSortRange(float [] p, int order[], float [] f, int s, int e) 
	{

 		int start = s, end = e;
 		// Ranges of at most four entries end the recursion here.
 		if (end - start <= 3)
 		{
			sortSmallRange(p, order, f, start, end);
			return;
 		}
 		
        // The pivot is the middle value; it and its f partner are kept in locals and swapped to
        // end before partitioning.
        float pivot = p[order[(start + end) / 2]];
        float temp = f[order[(start + end) / 2]];
        int i = start;
        int j = end;
		
        swapA = p[order[(start + end) / 2]];
		swapB = p[order[end]];
		swapRegisters();	
		p[order[(start + end) / 2]] = swapA;
		p[order[end]] = swapB;

		swapA = f[order[(start + end) / 2]];
		swapB = f[order[end]];
		swapRegisters();	
		f[order[(start + end) / 2]] = swapA;
		f[order[end]] = swapB;
        
        // partition
        while (i < j) 
        {
            while ((p[order[i]] <= pivot) && (i < j)) {
                i++;
            }
            while ((pivot <= p[order[j]]) && (i < j)) {
                j--;
            }
            
            if (i < j) {
                swapA = p[order[i]];
                swapB = p[order[j]];
                swapRegisters();

                p[order[i]] = swapA;
                p[order[j]] = swapB;

        		swapA = f[order[i]];
        		swapB = f[order[j]];
        		swapRegisters();	
        		f[order[i]] = swapA;
        		f[order[j]] = swapB;
            }
        }

        // The meeting slot's value moves to e, and the pivot and its saved f partner fill the
        // meeting slot.
        p[order[e]] = p[order[j]];
        p[order[j]] = pivot;

        f[order[e]] = f[order[j]];
        f[order[j]] = temp;
        if(s < i - 1) 
            quickSortRange(p, order, f, s, i - 1);
        if(j + 1 < e) 
            quickSortRange(p, order, f, j + 1, e);
    }
	
	public void sort(float [] p, int [] order, float [] f, int num)
	{
		// num of 0 or 1 yields an empty or single range, which is left unchanged.
		quickSortRange(p, order, f, 0, num - 1);
	}
}
