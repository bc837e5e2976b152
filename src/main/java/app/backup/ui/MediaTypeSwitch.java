package app.backup.ui;

import de.norvoto.pro.core.database.model.MediaType;

// Maps MediaType constants to branch indices for switches over the enum.
public abstract class MediaTypeSwitch {
	public static final int[] $EnumSwitchMapping$0;

	static {
		// Indexed by ordinal; a constant missing at run time leaves its slot at 0.
		int[] mapping = new int[MediaType.values().length];
		try {
			mapping[MediaType.PHOTO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[MediaType.VIDEO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
