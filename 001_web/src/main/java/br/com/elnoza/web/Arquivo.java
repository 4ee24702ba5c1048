package br.com.elnoza.web;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds a file path plus an in-memory byte buffer; read fills the buffer from the path, write
 * stores it back.
 */
public class Arquivo {
	private File arquivo;
	private String contentType;
	private byte[] data;

	public Arquivo( File file ){
		this.arquivo = file;
	}
	
	/**
	 * Does nothing when no data has been set or read, so no empty file is created.
	 */
	public void write() throws IOException{
		if(this.data != null){
			// Creates missing parent directories first so opening the output stream does not fail
			// on a new path.
			File diretorio = this.arquivo.getParentFile();
			if(!diretorio.exists()){
				diretorio.mkdirs();
			}			
			FileOutputStream   fos = new FileOutputStream( this.arquivo );
			BufferedOutputStream bos = new BufferedOutputStream( fos );		
			//escreve os dados no arquivo de saida
			bos.write( this.data );
			bos.flush();	
			fos.close();
			bos.close();			
		}	
	}
	
	public byte[] read() throws IOException{
		// The buffer is sized from the file length at this moment, cast to int.
		this.data = new byte[(int)this.arquivo.length()];
		FileInputStream   fis = new FileInputStream( this.arquivo );
		BufferedInputStream bis = new BufferedInputStream( fis );
		try {
			//le o bytes do arquivo de entrada
			bis.read( this.data );
		} finally {
			bis.close();
		}
		return this.data;
	}	
	public void copy( String pathDestino, boolean possuiBytesLidos ) throws IOException{
		if( !possuiBytesLidos ){
			// When the caller says bytes are already loaded, the current data is written
			// unchanged.
			setData( read()  );
		}
		
		File novoArquivo = new File( pathDestino );
		// Repoints this object at the destination, so later reads and writes use the copy.
		setArquivo( novoArquivo );
		write();
	}
	
	/**
	 * @return Returns the arquivo.
	 */
	public File getArquivo() {
		return arquivo;
	}
	/**
	 * @param file The arquivo to set.
	 */
	public void setArquivo(File file) {
		this.arquivo = file;
	}
	/**
	 * @return Returns the contentType.
	 */
	public String getContentType() {
		return contentType;
	}
	/**
	 * @param content The contentType to set.
	 */
	public void setContentType(String content) {
		this.contentType = content;
	}
	/**
	 * @return Returns the data.
	 */
	public byte[] getData() {
		return data;
	}
	/**
	 * @param pData The data to set.
	 */
	public void setData(byte[] pData) {
		this.data = pData;
	}		
}
