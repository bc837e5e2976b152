/*
 * Three suspend-lambda bodies that merge an s_2 triple and an m_2 pair into one state object,
 * chosen by variant. invoke builds a new instance of the matching variant (2 for anything above
 * 1), stores the triple and the pair, and runs its invokeSuspend at once, with the third argument
 * as the continuation. Variant 0 yields a DemoUiState, variant 1 a SettingsUiState and any other a
 * DatabaseState. The triple's b, c and n and the pair's b and c are read through casts, so callers
 * must supply the element types each variant expects.
 */
package app.demo;

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity;
import de.norvoto.pro.core.database.entity.OrderEntity;
import de.norvoto.pro.core.database.entity.SmtpConfigEntity;

import app.coroutines.intrinsics.G_2;
import app.coroutines.intrinsics.m_2;
import app.coroutines.intrinsics.s_2;

import app.outbox.DatabaseState;

import app.pin.SettingsUiState;

import L6.p;

import java.util.Collection;
import java.util.List;

import kotlin.collections.n_2;

import m5.d_2;
import o5.i_2;
import v5.o_2;

public final class SettingsLoadLambda extends i_2 implements o_2 {
    public final int variant;
    public m_2 pairValue;
    public s_2 tripleValue;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                SettingsLoadLambda settingsLoadLambda = new SettingsLoadLambda(3, (d_2) p3, 0);
                settingsLoadLambda.tripleValue = (s_2) p1;
                settingsLoadLambda.pairValue = (m_2) p2;
                Object unitValue = G_2.a;
                return settingsLoadLambda.invokeSuspend(unitValue);
            }
            case 1: {
                SettingsLoadLambda settingsLoadLambda = new SettingsLoadLambda(3, (d_2) p3, 1);
                settingsLoadLambda.tripleValue = (s_2) p1;
                settingsLoadLambda.pairValue = (m_2) p2;
                Object unitValue = G_2.a;
                return settingsLoadLambda.invokeSuspend(unitValue);
            }
            default: {
                SettingsLoadLambda settingsLoadLambda = new SettingsLoadLambda(3, (d_2) p3, 2);
                settingsLoadLambda.tripleValue = (s_2) p1;
                settingsLoadLambda.pairValue = (m_2) p2;
                Object unitValue = G_2.a;
                return settingsLoadLambda.invokeSuspend(unitValue);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = n5.a_2.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0: {
                H2.G_2.b(result);
                s_2 triple = this.tripleValue;
                m_2 pair = this.pairValue;
                Iterable orders = (Iterable) pair.b;
                // Counts orders whose description marks them as demo data.
                int demoOrderCount = 0;
                // Empty collections skip the loop, while any other Iterable is walked; for
                // example, three orders of which two match give a count of 2.
                if ((!(orders instanceof Collection) || !((Collection) orders).isEmpty())) {
                    for (Object element : orders) {
                        // If incrementing the count wraps below zero, n_2.m() is called and the
                        // method throws instead of returning a negative count.
                        if (p.s(((OrderEntity) element).getDescription(), "Demo-Auftrag", false) && (demoOrderCount = demoOrderCount + 1) < 0) {
                            n_2.m();
                            throw null;
                        }
                    }
                }
                // The fourth argument is the matching-order count and the fifth is the size of the
                // pair's second list, whatever that list holds.
                return new DemoUiState((Boolean) triple.b, (String) triple.c, (String) triple.n, demoOrderCount, ((List) pair.c).size());
            }
            case 1: {
                H2.G_2.b(result);
                s_2 triple = this.tripleValue;
                m_2 pair = this.pairValue;
                DeviceSettingsEntity deviceSettingsEntity = (DeviceSettingsEntity) triple.b;
                String tripleSecond = (String) triple.c;
                String tripleThird = (String) triple.n;
                String pairFirst = (String) pair.b;
                String pairSecond = (String) pair.c;
                String adminPinHash = deviceSettingsEntity != null ? deviceSettingsEntity.getAdminPinHash() : null;
                // The last flag is false when there is no settings entity or no admin PIN hash;
                // otherwise it is the negation of p.I applied to the hash.
                return new SettingsUiState(deviceSettingsEntity, tripleSecond, tripleThird, pairFirst, pairSecond, !(adminPinHash == null || p.I(adminPinHash)));
            }
            default: {
                H2.G_2.b(result);
                s_2 triple = this.tripleValue;
                m_2 pair = this.pairValue;
                // Only the first five arguments come from the inputs; the two remaining lists
                // start empty and both strings start as empty strings.
                return new DatabaseState((List) triple.b,
                        ((Number) triple.c).intValue(),
                        ((Number) triple.n).intValue(),
                        (List) pair.b, (SmtpConfigEntity) pair.c,
                        java.util.Collections.emptyList(), java.util.Collections.emptyList(), "", "");
            }
        }
    }

    public SettingsLoadLambda(int arity, d_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }
}
