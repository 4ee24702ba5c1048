package br.com.elnoza.web.aq.application.util;

import java.io.File;
import java.io.IOException;

/**
 * Utilit&aacute;rios de arquivo.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Cria o arquivo (e os diret&oacute;rios acima dele) quando ainda n&atilde;o existe.
	 * @return o pr&oacute;prio arquivo.
	 */
	public static File createIfNotExists(File file) throws IOException {
		if (!file.exists()) {
			// The absolute form is needed because a bare relative name such as "a.txt" has no
			// parent, so no directories would be created.
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			// If the file appears between the check and this call, createNewFile returns false
			// without overwriting it.
			file.createNewFile();
		}
		return file;
	}

	/**
	 * Renomeia o arquivo.
	 * @return true quando o arquivo foi renomeado.
	 */
	public static boolean renameTo(String originalFilename, String newFilename) {
		return new File(originalFilename).renameTo(new File(newFilename));
	}

	/**
	 * @return o separador de linhas da plataforma.
	 */
	public static String newLine() {
		// Gives "\n" or "\r\n" depending on the platform the code runs on.
		return System.getProperty("line.separator");
	}
}
