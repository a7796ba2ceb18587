/*
 * Receives per-index updates of the critical water content, growth and water content lists for a
 * PostData.
 */
package de.syvalio.bio;

import de.syvalio.post.PostData;

import java.util.List;

public interface SporeDataListener {
	void criticalWaterContentChanged(PostData data, int idx, List<Double> critWater);

	void growthChanged(PostData data, int idx, List<Double> growth);

	void waterContentChanged(PostData data, int idx, List<Double> water);
}
