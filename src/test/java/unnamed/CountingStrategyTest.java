/*
 * Drives CountingStrategy.load with stub AdLoaders whose config item carries a chosen position
 * type. Each callback result is collected as a string, which shows which loads are counted and
 * that the numbering goes on in a second instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** CountingStrategy counts loaded ads of position types 6 and 4 only, and keeps the count across instances. */
@RunWith(RobolectricTestRunner.class)
public class CountingStrategyTest {

    @Test
    public void countsOnlyPositionTypesSixAndFourAndKeepsTheCount() {
        List<String> results = new ArrayList<>();
        CountingStrategy strategy = new CountingStrategy();
        // The type-5 load adds no result, so results ends with two entries, one for type 6 and one
        // for type 4, numbered one after the other.
        strategy.load(loaderOfPositionType(6), results::add);
        strategy.load(loaderOfPositionType(5), results::add);
        strategy.load(loaderOfPositionType(4), results::add);
        // The starting number is read, not assumed, because the count outlives the instance and an
        // earlier test may have advanced it. For example, first = 3 expects "4" next and "5" from
        // the new instance.
        int first = Integer.parseInt(results.get(0));
        assertEquals(2, results.size());
        assertEquals(String.valueOf(first + 1), results.get(1));

        new CountingStrategy().load(loaderOfPositionType(6), results::add);
        assertEquals(String.valueOf(first + 2), results.get(2));
    }

    /**
     * Builds the least AdLoader that load needs: a config item with only an ad id and a position
     * type, null for the other constructor arguments, and a doShow that does nothing.
     */
    private static AdLoader loaderOfPositionType(int positionType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("code-" + positionType);
        item.setAdPositionType(positionType);
        return new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "scene") {
            @Override
            protected void doShow(Activity activity) {
            }
        };
    }
}
