/*
 * Opens, creating it if absent, the same date-named ".log" file as ArquivoLog in append mode,
 * without the rename scan. It also keeps a counter stored in "<category><id>.seq" in the same
 * directory. The writing constructor loads the counter after opening the file,
 * getProximoSequencial increments it, and fechaArquivoLog writes it back before closing the
 * streams. So numbering continues across runs only when fechaArquivoLog is reached. checkFileDate
 * reports whether today's date still produces the name fixed at construction.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class ArquivoLogLocal
{

	private String dirArquivoLog = null;
	private String  arquivoLog;
	private String categoria;
	private String absolutePath;
	private File file;
	private String controlId;
	private BufferedReader reFile;
	private BufferedWriter  wtFile;
	private long tamanho = 0;
	/**
	 * Stays 0 when the ".seq" file is missing or unreadable, so numbering then restarts at 1.
	 */
	private long sequencial = 0;
	private String arquivoControleSequencial;

	
	/**
	 * synchronized so concurrent callers each receive a distinct value; the counter is only
	 * persisted by fechaArquivoLog.
	 */
	public synchronized long getProximoSequencial() {
		sequencial++;
		return sequencial;
	}

	/**
	 * Any failure is printed and leaves the counter unchanged, e.g. an empty file makes readLine
	 * return null and parseLong throw.
	 */
	private void obtemProximoSequencial() {
		try {
			if (dirArquivoLog.charAt(dirArquivoLog.length()-1) != File.separatorChar)
				arquivoControleSequencial = dirArquivoLog+File.separator+categoria+controlId+".seq";
			else
				arquivoControleSequencial = dirArquivoLog+categoria+controlId+".seq";

			BufferedReader bufferSequencial  = new BufferedReader(new FileReader(arquivoControleSequencial));
			String strSequencial = bufferSequencial.readLine();
			sequencial = Long.parseLong(strSequencial);
			bufferSequencial.close();
		} catch (Exception e) {
			System.out.println("[Log] N\ufffdo foi poss\ufffdvel recuperar o sequencial "+e);
		}
	}
	
	/**
	 * Overwrites the whole ".seq" file with the decimal value, using the path set by
	 * obtemProximoSequencial.
	 */
	private void atualizaProximoSequencial() {
		try {
			BufferedWriter bufferSequencial = new BufferedWriter(new FileWriter(arquivoControleSequencial));
			bufferSequencial.write(Long.toString(sequencial));
			bufferSequencial.flush();
			bufferSequencial.close();
		} catch (Exception e) {
			System.out.println("[Log] N\ufffdo foi poss\ufffdvel gravar o sequencial "+e);
		}
	}

	private static String montaNomeArquivo(String categoria)
	{
		String nomeArquivo = categoria;
		Calendar calendario = Calendar.getInstance();
		nomeArquivo += Integer.toString(calendario.get(Calendar.YEAR));
		int mes = calendario.get(Calendar.MONTH)+1;
		if (mes <10)
			nomeArquivo += "0"+Integer.toString(mes);
		else
			nomeArquivo += Integer.toString(mes);
		int dia = calendario.get(Calendar.DATE);
		if (dia <10)
			nomeArquivo += "0"+Integer.toString(dia);
		else
		     nomeArquivo += Integer.toString(dia);
		 return  nomeArquivo;
	}

	public ArquivoLogLocal(String dirArquivoLog, String categoria, String controlId)
		throws CreateFileLogException
	{
		this.dirArquivoLog = dirArquivoLog;
		this.categoria = categoria;
		this.controlId = controlId;
		arquivoLog = montaNomeArquivo(categoria);
		if (dirArquivoLog.charAt(dirArquivoLog.length()-1) != File.separatorChar)
			absolutePath = dirArquivoLog +File.separator+arquivoLog+"-"+this.controlId+".log";
		else
			absolutePath = dirArquivoLog+arquivoLog+"-"+this.controlId+".log";
		file = new File(absolutePath);
		try
		{
			// An existing file is kept and later appended to by the writer opened below.
			if(!file.exists())
				file.createNewFile();
		}
		catch(SecurityException e)
		{
			throw new CreateFileLogException("SecurityManager nao permite criar o arquivo "+absolutePath);
		}
		catch(IOException e )
		{
			throw new CreateFileLogException("Erro de I/O ao criar o arquivo de log "+absolutePath);
		}
		
		try
		{
			wtFile = new BufferedWriter(new FileWriter(file.getAbsolutePath(),true));
		}
		catch(FileNotFoundException e)
		{
			throw new CreateFileLogException("Erro ao abrir o arquivo "+absolutePath);
		}
		catch(SecurityException e)
		{
			throw new CreateFileLogException("SecurityManager nao permite escrita em arquivo "+absolutePath);
		}
		catch(IOException e )
		{
			throw new CreateFileLogException("Erro ao abrir o arquivo "+absolutePath);
		}
		
		// Runs only after the log file opened, so a failed open throws before the counter is read.
		obtemProximoSequencial();		
	} // Fim do construtor

		/**
		 * Sets only file, reFile and tamanho; the directory, category, id and sequence path stay
		 * null.
		 */
		public ArquivoLogLocal(File arq)	throws OpenFileLogException{
			file = arq;
			try
			{
			 reFile = new BufferedReader(new FileReader(file));
			 tamanho = file.length();
			}
			catch(FileNotFoundException e)
			{
				throw new OpenFileLogException("Erro ao abrir o arquivo "+absolutePath);
			}
			catch(SecurityException e)
			{
				throw new OpenFileLogException("SecurityManager nao permite escrita em arquivo");
			}
			catch(IOException ioex)
			{
				throw new OpenFileLogException("Erro ao obter o tamanho do arquivo.");
			}

		}

		/**
		 * Rebuilds a writer from the same directory, category and id, so the file name uses the
		 * current date.
		 */
		public ArquivoLogLocal(ArquivoLogLocal arquivo)	throws CreateFileLogException{
			this(arquivo.getDirArquivoLog(), arquivo.getCategoria(), arquivo.getControlId());
		}

		public void gravaLogArquivo(Mensagem msgLog) throws WriteFileLogException
		{
			try
			{
				wtFile.write(msgLog.toString().toCharArray());
				wtFile.flush();
			}
			catch (IOException e)
			{
				throw new  WriteFileLogException("Erro de escrita no arquivo de log "+absolutePath);
			}
		}

		/**
		 * The counter is saved first, so it is written even when closing a stream fails.
		 */
		public void fechaArquivoLog(){
			atualizaProximoSequencial();
			try {
				if (wtFile!= null) {
					wtFile.close();
					wtFile = null;
				}
				if (reFile!= null) {
					reFile.close();
					reFile = null;
				}
			}
			catch (IOException e){}
		}

		public String getDirArquivoLog(){
			return dirArquivoLog;
		}

		public String getCategoria(){
			return categoria;
		}

		public String getControlId(){
			return controlId;
		}
		
		/**
		 * arquivoLog is fixed at construction, so this returns false once the date changes.
		 */
		public boolean checkFileDate() {
			String fileName = montaNomeArquivo(categoria);
			if (fileName.compareTo(arquivoLog) == 0) {
				return true;
			} else {
				return false;
			}
		}	
}
