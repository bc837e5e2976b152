/*
 * Serves two unrelated interfaces from the same three fields. As a character fetcher it passes
 * target as an XSLFTextShape, with flag and the consumer, to XSLFTextRun.b when kind is 0 and to
 * XSLFTextRun.f otherwise. As a CompleterResolver it casts target to t0_2 and wraps it with flag
 * and the completer in a q0_2. It passes that task to the execute method of controller.b and
 * returns a fixed tag string.
 */
package org.apache.poi.xslf.usermodel;

import androidx.camera.camera2.internal.q0_2;
import androidx.camera.camera2.internal.t0_2;

import async.Completer;
import async.CompleterResolver;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.CharacterPropertyFetcher;

import textprops.CharacterContext;

public final class TextShapeFetcher implements CharacterPropertyFetcher.CharPropFetcher, CompleterResolver{
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override
    public void fetch(CharacterContext ctx,Consumer consumer){
        switch(kind){
            case 0:
                XSLFTextRun.b((XSLFTextShape)target, flag, consumer);
                return;
            default:
                XSLFTextRun.f((XSLFTextShape)target, flag, consumer);
                return;
        }
    }

    @Override
    public Object attach(Completer capture){
        t0_2 controller = (t0_2)target;
        q0_2 task = new q0_2(controller, flag, capture);
        controller.b.execute(task);
        return "enableExternalFlashAeMode";
    }

    public TextShapeFetcher(boolean flag, int kind, Object target){
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
