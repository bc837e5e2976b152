/*
 * Holds an int format code; toString builds a text only for format 1.
 */
package app.config;

import androidx.appcompat.widget.y_2;

public final class ConfigRenderOptions {
	public final int format;

	public ConfigRenderOptions(int format) {
		this.format = format;
	}

	@Override
	public String toString() {
		// Any other format falls through to Object.toString, so format 0 prints the class name and
		// a hash code.
		switch (format) {
			case 1:
				StringBuilder builder = y_2.q("ConfigRenderOptions(", "json,", "showEnvVariableValues,");
				// drop the trailing separator
				if (builder.charAt(builder.length() - 1) == ',')
					builder.setLength(builder.length() - 1);
				builder.append(")");
				return builder.toString();
		}
		return super.toString();
	}
}
