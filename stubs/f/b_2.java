// activity's ActivityResultContracts, merged by the shrinker into f.b_2 and chosen by kind: 1
// OpenDocument, 4 RequestPermission, 5 StartActivityForResult. Each kind delegates to the real contract.
package f;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Picks a real androidx contract by kind (1, 4 or 5; others throw) and forwards createIntent,
 * parseResult and getSynchronousResult to it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract delegate;

    public b_2(int kind) {
        switch (kind) {
            case 1: delegate = new ActivityResultContracts.OpenDocument(); break;
            case 4: delegate = new ActivityResultContracts.RequestPermission(); break;
            case 5: delegate = new ActivityResultContracts.StartActivityForResult(); break;
            default: throw new IllegalArgumentException("contract kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
