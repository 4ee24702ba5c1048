package br.com.elnoza.web.custodia.comuns.sei.api.interno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Compacta e descompacta conteúdo em formato ZIP (uma entrada).
 */
public final class ZipData {

	/**
	 * Static methods only; no instances.
	 */
	private ZipData() {
	}

	/**
	 * Compacta o conteúdo num arquivo ZIP de uma entrada.
	 *
	 * @param nomeEntrada nome da entrada no ZIP
	 * @param conteudo conteúdo a compactar
	 * @return os bytes do arquivo ZIP
	 * @throws IOException em caso de erro na compactação
	 */
	public static byte[] zipBytes(String nomeEntrada, byte[] conteudo) throws IOException {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(saida);
		// A null entry name throws NullPointerException from ZipEntry.
		zip.putNextEntry(new ZipEntry(nomeEntrada));
		zip.write(conteudo);
		zip.closeEntry();
		// Closing writes the archive's central directory; reading the bytes before this would give
		// an incomplete archive.
		zip.close();
		return saida.toByteArray();
	}

	/**
	 * Descompacta a primeira entrada de um arquivo ZIP.
	 *
	 * @param zipBytes os bytes do arquivo ZIP
	 * @return o conteúdo da primeira entrada
	 * @throws IOException se o ZIP não tiver entrada ou estiver corrompido
	 */
	public static byte[] decompressZipFile(byte[] zipBytes) throws IOException {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipBytes));
		try {
			// Also true for bytes that do not begin with a zip entry header.
			if (zip.getNextEntry() == null) {
				throw new IOException("Arquivo ZIP sem conteudo");
			}
			ByteArrayOutputStream saida = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int lidos;
			// Reading stops at the end of the first entry; any later entries are ignored.
			while ((lidos = zip.read(buffer)) != -1) {
				saida.write(buffer, 0, lidos);
			}
			return saida.toByteArray();
		} finally {
			zip.close();
		}
	}
}
