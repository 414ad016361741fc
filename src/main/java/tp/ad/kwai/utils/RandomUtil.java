/*
 * Picks random integers, floats and list or array items, creating a new Random seeded from
 * System.nanoTime on each call.
 */
package tp.ad.kwai.utils;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;
import java.util.Random;

import tp.ad.kwai.model.ProguardKeep;

public class RandomUtil implements ProguardKeep
{
    public static <T> T GetRandomItem(List<T> arr)
    {
        if (CollectionUtils.isEmpty(arr))
        {
            return null;
        }
        // Null or empty input returns null before this point, so the index range 0 to size-1 is
        // never empty.
        return arr.get(GetRange(0, arr.size() - 1));
    }

    public static int GetRange(int min, int maxInclusive)
    {
        // Adding 1 makes the upper bound inclusive: GetRange(2, 5) draws nextInt(4), which is 0 to
        // 3, and shifting by 2 gives 2 to 5.
        return new Random(System.nanoTime()).nextInt(maxInclusive - min + 1) + min;
    }

    public static float GetRange(float min, float maxInclusive)
    {
        // Scales nextFloat's range of 0 up to but not including 1 onto the span; for example, min
        // 1 and max 3 gives values from 1 up to under 3.
        return new Random(System.nanoTime()).nextFloat() * (maxInclusive - min) + min;
    }

    public static <T> T GetRandomItem(T[] arr)
    {
        if (ArrayUtils.isEmpty(arr))
        {
            return null;
        }
        return arr[GetRange(0, arr.length - 1)];
    }
}
