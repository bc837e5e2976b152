/*
 * Shares a backup zip file and then updates the backup view model's state. invoke builds a fresh
 * copy bound to the given completion through create, then runs invokeSuspend at once. When the
 * file is present, invokeSuspend passes it to shareAction with a zip MIME type and two fixed
 * German texts. It then swaps in a state without the pending share.
 */
package app.backup.ui;

import O6.D_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.coroutines.intrinsics.G_2;

import java.io.File;

import v5.n_2;
import v5.p;

import app.backup.BackupUiState;
import app.backup.BackupViewModel;

// Shares the backup archive, then resets the backup screen state.
public final class ShareBackupZipAction extends o5.i_2 implements n_2 {
	public final File zipFile;
	public final p shareAction;
	public final BackupViewModel settingsFlow;

	public ShareBackupZipAction(File zipFile, p shareAction, BackupViewModel settingsFlow, m5.d_2 completion) {
		super(2, completion);
		this.zipFile = zipFile;
		this.shareAction = shareAction;
		this.settingsFlow = settingsFlow;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The result of invokeSuspend is discarded, and G_2.a is always returned.
		ShareBackupZipAction action = (ShareBackupZipAction)this.create((D_2)scope, (m5.d_2)completion);
		Object unit = G_2.a;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final m5.d_2 create(Object value, m5.d_2 completion) {
		// The three captured values are copied into the new instance; the value argument is not
		// used.
		p shareAction = this.shareAction;
		BackupViewModel settingsFlow = this.settingsFlow;
		return new ShareBackupZipAction(this.zipFile, shareAction, settingsFlow, completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object suspended = n5.a_2.COROUTINE_SUSPENDED;
		H2.G_2.b($result);
		File f = this.zipFile;
		// With a null file, neither the share call nor the state update runs.
		if (f != null) {
			this.shareAction.invoke(f, "application/zip", "Mediensicherung von Musterapp", "Sicherung weitergeben");
			BackupViewModel viewModel = this.settingsFlow;
			MutableStateFlow stateFlow;
			Object current;

			// Re-reads and retries compareAndSet until no other writer changed the state in
			// between, so a concurrent update is not overwritten.
			do {
				stateFlow = viewModel.mutableState;
				current = stateFlow.getValue();
			} while (!stateFlow.compareAndSet(current, ShareLauncherKt.withoutPendingShare((BackupUiState)current)));
		}

		return G_2.a;
	}
}
