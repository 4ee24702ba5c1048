/*
 * Manages one date-named log file per category and control id. The writing constructor first
 * renames every file that FiltroExtensao accepts for "log", the category and the id, listing the
 * directory again after each rename. It then builds dir + category + date + "-" + id + ".log",
 * creates the file and opens an appending writer that gravaLogArquivo flushes after each message.
 * The File constructor instead opens a reader and records the file's length: temMensagens,
 * setPosicao and leMensagemLog consume the file, renomeiaArquivoLogTX moves it to ".tx", and
 * apagaArquivoLog deletes that path.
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

public class ArquivoLog {

	private String dirArquivoLog = null;
	private String  arquivoLog;
	private String categoria;
	private String absolutePath;
	/**
	 * File that is written, read and renamed; apagaArquivoLog sets it to null.
	 */
	private File file;
	private String controlId;
	private BufferedReader reFile;
	private BufferedWriter  wtFile;
	/**
	 * Byte length captured by the File constructor; stays 0 for writing instances.
	 */
	private long tamanho = 0;

	/**
	 * Appends the year, then the month and day padded to two digits; Calendar.MONTH is zero-based,
	 * hence the +1, so a month value of 3 and day 7 add "0307".
	 */
	private static String montaNomeArquivo(String categoria){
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

	public ArquivoLog(String dirArquivoLog, String categoria, String controlId) throws CreateFileLogException{
		File auxFile = null;
		this.dirArquivoLog = dirArquivoLog;
		this.categoria = categoria;
		this.controlId = controlId;
		File[] files = null;
		FiltroExtensao fe = null;
		try
		{
			// new File(null) throws NullPointerException, which the first catch turns into the "no
			// directory" error.
			auxFile = new File(this.dirArquivoLog);
			if (!auxFile.isDirectory())
				throw new CreateFileLogException("Diretorio especificado invalido:"+this.dirArquivoLog);
			fe = new FiltroExtensao("log",this.categoria,this.controlId);
			files = auxFile.listFiles( fe );
		}
		catch(NullPointerException npex)
		{
			throw new CreateFileLogException("Nao foi especificado um diretorio");
		}
		catch(SecurityException sex)
		{
			throw new CreateFileLogException("O Security Manager n\ufffdo permite a leitura do diret\ufffdrio:"+dirArquivoLog);
		}
		// listFiles returns null when the directory cannot be read, even after isDirectory passed.
		if (files == null)
			throw new CreateFileLogException("Diretorio especificado invalido");

		// The directory is listed again after each rename. The loop only ends once no file
		// matches; a rename that returns false ends construction with CreateFileLogException.
		while(files.length != 0) {
			// O arquivo existe no diretorio
			File f = files[0];
			try
			{
				if (!renomeiaArquivoLog(f))
					throw new CreateFileLogException("Nao foi possivel renomear arquivo:"+f.getAbsolutePath());
			}
			catch(WriteFileLogException wflex)
			{
				throw new CreateFileLogException("Nao foi possivel renomear arquivo:"+wflex.getMessage());
			}
			f = null;

			files = auxFile.listFiles( fe );
		}// fim do LOOP

		auxFile = null;
		fe = null;
		files = null;
		// The base name is kept in arquivoLog because renomeiaArquivoLog() reuses it for the
		// ".etx" name.
		arquivoLog = this.montaNomeArquivo(categoria);
		// Adds a separator only when the directory lacks a trailing one, so "logs" and "logs/"
		// give the same path.
		if (dirArquivoLog.charAt(dirArquivoLog.length()-1) != File.separatorChar)
			absolutePath = dirArquivoLog +File.separator+arquivoLog+"-"+this.controlId+".log";
		else
			absolutePath = dirArquivoLog+arquivoLog+"-"+this.controlId+".log";
		file = new File(absolutePath);
		try
		{
			// createNewFile returns false for an existing file; the result is ignored and that
			// file is kept.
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
			// Append mode true means a second instance on the same day adds to the existing
			// content instead of truncating it.
			wtFile = new BufferedWriter(new FileWriter(file.getAbsolutePath(),true));
		}
		catch(FileNotFoundException e)
		{
			throw new CreateFileLogException("Erro ao abrir o arquivo "+absolutePath);
		}
		catch(SecurityException e)
		{
			throw new CreateFileLogException("SecurityManager nao permite escrita em arquivo");
		}
		catch(IOException e )
		{
			throw new CreateFileLogException("Erro ao abrir o arquivo "+absolutePath);
		}
	} // Fim do construtor

		/**
		 * Sets only file, reFile and tamanho; dirArquivoLog, categoria, controlId and absolutePath
		 * stay null, so this instance serves the read, ".tx" rename and delete methods.
		 */
		public ArquivoLog(File arq)	throws OpenFileLogException{
			file = arq;
			try
			{
			 reFile = new BufferedReader(new FileReader(file));
			 // tamanho is fixed here, so bytes appended to the file later are not seen by
			 // temMensagens.
			 tamanho = file.length();
			}
			catch(FileNotFoundException e)
			{
				throw new OpenFileLogException("Erro ao abrir o arquivo "+absolutePath);
			}
			catch(SecurityException e)
			{
				throw new OpenFileLogException("SecurityManager nao permite escrita em arquivo "+absolutePath);
			}
			catch(IOException ioex)
			{
				throw new OpenFileLogException("Erro ao obter o tamanho do arquivo "+absolutePath);
			}

		}

		/**
		 * Reruns the whole writing constructor with the same directory, category and id, so the
		 * new file is named for the current date and the rename scan runs again.
		 */
		public ArquivoLog(ArquivoLog arquivo)	throws CreateFileLogException{
			this(arquivo.getDirArquivoLog(), arquivo.getCategoria(), arquivo.getControlId());
		}

		/**
		 * Writes msgLog.toString() as is, adding no line break; flushing each time puts the text
		 * on disk before the method returns.
		 */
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
		 * Renames the current file to dir + base name + HHmmss + "-" + id + ".etx"; at 09:05:30
		 * with id 001 the suffix is "090530-001.etx". Returns renameTo's result, so false leaves
		 * the file where it was.
		 */
		public boolean renomeiaArquivoLog() throws WriteFileLogException
		{
			boolean retorno = false;
			String nomeArquivo="";
			Calendar calendario = Calendar.getInstance();
			int hora = calendario.get(Calendar.HOUR_OF_DAY);
			if (hora <10)
				nomeArquivo = nomeArquivo+"0"+Integer.toString(hora);
			else
				nomeArquivo += Integer.toString(hora);
			int minuto = calendario.get(Calendar.MINUTE);
			if (minuto <10)
				nomeArquivo += "0"+Integer.toString(minuto);
			else
				nomeArquivo +=Integer.toString(minuto);
			int segundo = calendario.get(Calendar.SECOND);
			if (segundo <10)
				nomeArquivo += "0"+Integer.toString(segundo);
			else
				nomeArquivo+=Integer.toString(segundo);
			String newAbsolutePath;
			if (dirArquivoLog.charAt(dirArquivoLog.length()-1) != File.separatorChar)
				newAbsolutePath = dirArquivoLog +File.separator+arquivoLog+nomeArquivo+"-"+controlId+".etx";
			else
				newAbsolutePath = dirArquivoLog+arquivoLog+nomeArquivo+"-"+controlId+".etx";
			File newFile = new File(newAbsolutePath);		
			try
			{
				retorno = file.renameTo(newFile);
			}
			catch (SecurityException e)
			{
				throw new  WriteFileLogException("SecurityManager nao permite renomear o arquivo "+absolutePath);
			}
			return retorno;
		}  


		/**
		 * Keeps f's path up to its last dot and appends HHmmss + "-" + id + ".etx", e.g.
		 * "app-001.log" at 09:05:30 becomes "app-001090530-001.etx". Returns false without
		 * renaming when the path has no dot.
		 */
		public  boolean renomeiaArquivoLog(File f) throws WriteFileLogException
		{
			boolean retorno = false;
			String nomeArquivo="";
			Calendar calendario = Calendar.getInstance();
			int hora = calendario.get(Calendar.HOUR_OF_DAY);
			if (hora <10)
				nomeArquivo = nomeArquivo+"0"+Integer.toString(hora);
			else
				nomeArquivo += Integer.toString(hora);
			int minuto = calendario.get(Calendar.MINUTE);
			if (minuto <10)
				nomeArquivo += "0"+Integer.toString(minuto);
			else
				nomeArquivo +=Integer.toString(minuto);
			int segundo = calendario.get(Calendar.SECOND);
			if (segundo <10)
				nomeArquivo += "0"+Integer.toString(segundo);
			else
				nomeArquivo+=Integer.toString(segundo);
			String newAbsolutePath= f.getAbsolutePath();
			int index =  newAbsolutePath.lastIndexOf(".");
			if (index == -1)
				return retorno;
			newAbsolutePath = newAbsolutePath.substring(0,index) + nomeArquivo +"-"+controlId+".etx";
			File newFile = new File(newAbsolutePath);		
			try
			{
				retorno = f.renameTo(newFile);
			}
			catch (SecurityException e)
			{
				throw new  WriteFileLogException("SecurityManager nao permite renomear o arquivo "+absolutePath);
			}
			return retorno;
		}  

		/**
		 * Each stream field is set to null after closing, so a second call does nothing.
		 */
		public void fechaArquivoLog(){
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
		 * Closes the reader before renaming, then swaps everything from the last dot for ".tx".
		 * Returns the new path for apagaArquivoLog, or null when the path has no dot.
		 */
		public String renomeiaArquivoLogTX() throws RenameFileLogException{
			boolean retorno = false;
			String newAbsolutePath = file.getAbsolutePath();
			int index =  newAbsolutePath.lastIndexOf(".");
			if (index == -1)
				return null;
			newAbsolutePath = newAbsolutePath.substring(0,index) + ".tx";
			File newFile = new File(newAbsolutePath);		
			try
			{
				if (reFile != null) {
					reFile.close();
					reFile = null;
				}
				 retorno = file.renameTo(newFile);
			}
			catch(IOException ioex)
			{
				throw new RenameFileLogException("Nao e possivel fechar o arquivo "+file.getAbsolutePath());
			}
			catch (SecurityException e)
			{
				throw new  RenameFileLogException("SecurityManager nao permite renomear o arquivo "+file.getAbsolutePath());
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new  RenameFileLogException("SecurityManager nao permite renomear o arquivo "+file.getAbsolutePath());
			}
			return newAbsolutePath;
		}

		/**
		 * Deletes the given path, not necessarily this.file; afterwards file is null, so methods
		 * that use it cannot be called again.
		 */
		public boolean apagaArquivoLog(String newAbsolutePath) throws DeleteFileLogException{
			boolean retorno = false;
			try
			{
				File f = new File(newAbsolutePath);
				retorno = f.delete();
			}
			catch (SecurityException ex)
			{
				throw new DeleteFileLogException(
					"SecurityManager nao permite deletar o arquivo"+file.getAbsolutePath());
			}
			file = null;
			return retorno;
		}

		/**
		 * Compares a read offset with the length recorded at open: with tamanho 100, offset 99
		 * gives true and 100 gives false.
		 */
		public boolean temMensagens(long controle)
		{
			if (controle >= tamanho)
				return false;
			else
				return true;
		}

		/**
		 * Returns the next line without its terminator, or null at end of stream as BufferedReader
		 * does.
		 */
		public String leMensagemLog() throws ReadFileLogException
		{
			String mensagem="";
			try
			{
				mensagem = reFile.readLine();
			}
			catch(IOException ioex)
			{
				throw new ReadFileLogException("Nao foi possivel ler o arquivo "+file.getAbsolutePath());
			}
			return mensagem;
		}
		
		/**
		 * skip counts characters while tamanho counts bytes, so offsets agree only when every
		 * character is one byte; skip may also move fewer characters than asked.
		 */
		public void setPosicao(long controle) throws ReadFileLogException
		{
			try
			{
				reFile.skip(controle);
			}
			catch(IOException ioex)
			{
				throw new ReadFileLogException("Nao foi possivel colocar o arquivo na posicao determinada:"+ioex.getMessage());
			}
		}
		
		/**
		 * Reads the current length from disk, unlike tamanho which was fixed at open.
		 */
		public boolean isEmpty() throws ReadFileLogException
		{
			try
			{
				if (file.length() > 0)
					return false;
				else
					return true;					
			}
			catch (SecurityException e)
			{
				throw new ReadFileLogException("Erro ao recuperar tamanho do arquivo de log:"+e.getMessage());
			}
		}


}
