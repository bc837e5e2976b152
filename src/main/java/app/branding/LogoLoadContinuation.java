/*
 * Keeps the state of CompanyViewModel.loadLogo across suspensions, then re-enters loadLogo with
 * itself when resumed.
 */
package app.branding;

import java.util.Iterator;

public final class LogoLoadContinuation extends o5.c_2 {
    /**
     * Records which suspension point loadLogo reached; the saved fields carry its local values
     * across the pause.
     */
    public int label;
    public CompanyViewModel savedModel;
    public String savedText;
    public Iterator savedIterator;
    public long savedLong;
    public Object result;
    public final CompanyViewModel owner;

    public LogoLoadContinuation(CompanyViewModel companyViewModel, o5.c_2 continuation) {
        super(continuation);
        this.owner = companyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return CompanyViewModel.loadLogo(this.owner, null, this);
    }
}
