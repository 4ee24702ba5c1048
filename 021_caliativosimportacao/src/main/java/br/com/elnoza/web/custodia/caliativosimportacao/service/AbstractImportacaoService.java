/*
 * Drives a file import: the uploaded file is read, passed through ImportacaoUtil.fixEncoding,
 * split into lines, checked, and converted into DTOs that the DAO stores and a background
 * ImportacaoThread then processes. enviar is the entry point. It calls processarArquivo, which
 * stamps a protocol number and runs consistirArquivo to validate the header and keep the data
 * lines in arquivoLido. Only if that succeeds does it run tratarArquivos, which hands each
 * '#'-separated line to the subclass's converterLinhaImportacao. The fields hold per-import state
 * (file, lines, DTO list, protocol number) until the next import replaces it, and subclasses also
 * get parsing helpers for dates, numbers and fixed-width text.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.thread.impl.ImportacaoThread;
import br.com.elnoza.web.custodia.caliativosimportacao.util.ImportacaoUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * E is the DTO type built for each line, and D is the DAO that registers the protocol, stores the
 * DTOs and checks inconsistencies.
 */
public abstract class AbstractImportacaoService<E, D extends IImportacaoDAO> {
	
	private ThreadPoolTaskExecutor executor;
	
	private E dto;
	private D dao;

	/**
	 * Set by consistirArquivo to "0#" followed by the header's TipoBoletagem name.
	 */
	private String tipoArquivo;

	/**
	 * Holds the data lines of the last checked file with the header removed; tratarArquivos reads
	 * it.
	 */
	private List<String> arquivoLido;

	private File file;

	/**
	 * Holds the DTOs produced by tratarArquivos, which enviar passes to insereTemporaria.
	 */
	private List<E> listDtos;
	
	/** Nome do arquivo recebido pela interface. */
	private String nomeArquivoOriginal;
	/** Nome com que o arquivo foi salvo pela tela */
	private String nomeArquivoSalvo;
	
	/**
	 * Millisecond timestamp text from gerarProtocolo, replaced at the start of each
	 * processarArquivo.
	 */
	private String numeroProtoloco;
	
	/**
	 * Leaves arquivoLido and listDtos null, so consistirArquivo throws NullPointerException unless
	 * setArquivoLido and setListDtos are called first.
	 */
	public AbstractImportacaoService() {
		
	}
	
	/**
	 * Creates the empty line and DTO lists that the import steps clear and fill; param becomes the
	 * held dto.
	 */
	public AbstractImportacaoService(E param){
		this.setListDtos(new ArrayList<E>());
		this.arquivoLido = new ArrayList<String>();
		this.dto = param;
	}
	
	/**
	 * @return the dto
	 */
	public final E getDto() {
		return dto;
	}

	/**
	 * @param paramDto the dto to set
	 */
	public final void setDto(E paramDto) {
		this.dto = paramDto;
	}

	/**
	 * @return the dao
	 */
	public final D getDao() {
		return dao;
	}

	/**
	 * @param paramDao the dao to set
	 */
	public final void setDao(D paramDao) {
		this.dao = paramDao;
	}
	
	public final String getNumeroProtocolo() {
		return numeroProtoloco;
	}
	
	public final void setNumeroProtocolo(String param) {
		this.numeroProtoloco = param;
	}
	
	public final String getNomeArquivoOriginal() {
		return this.nomeArquivoOriginal;
	}

	public final void setNomeArquivoOriginal(String param) {
		this.nomeArquivoOriginal = param;
	}
	
	public final String getNomeArquivoSalvo() {
		return this.nomeArquivoSalvo;
	}

	public final void setNomeArquivoSalvo(String param) {
		this.nomeArquivoSalvo = param;
	}
	
	public final String getTipoArquivo() {
		return tipoArquivo;
	}

	public final void setTipoArquivo(String tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}
	
	public final List<String> getArquivoLido() {
		return arquivoLido;
	}

	public final void setArquivoLido(List<String> arquivoLido) {
		this.arquivoLido = arquivoLido;
	}
	
	public final File getFile() {
		return file;
	}

	public final void setFile(File file) {
		this.file = file;
	}
	
	/**
	 * Requires the file field to be set. Returns false when the file is empty or its header is
	 * rejected, and listDtos then keeps its previous content.
	 */
	public final boolean processarArquivo() throws IOException, ParseException {
		boolean status = false;

		// The bytes are decoded and re-encoded with the platform default charset around
		// fixEncoding, and the reader decodes with that same charset.
		InputStream is = new ByteArrayInputStream(
				ImportacaoUtil.fixEncoding(new String(getBytes())).getBytes());

		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(is));

		// The protocol number is generated even when the check below fails.
		this.setNumeroProtocolo(gerarProtocolo());
		status = consistirArquivo(bufferedReader);
		
		if (status)
			this.setListDtos(tratarArquivos());
		
		return status;
	}

	/**
	 * Lines come from lerArquivo, and the first one must be a valid header; on success the header
	 * is dropped and the remaining lines replace arquivoLido.
	 */
	protected final Boolean consistirArquivo(BufferedReader file)
			throws IOException {

		List<String> linhas = lerArquivo(file);

		if (linhas.isEmpty()) 
			return false;
		
		String tpArquivo = validarHeaders(linhas.get(0));
		if (tpArquivo.equals("ERRO"))
			return false;
		
		// Dropping the header keeps it out of tratarArquivos, so numbering starts at 1 with the
		// first data line.
		linhas.remove(0);

		this.getArquivoLido().clear();
		this.getArquivoLido().addAll(linhas);
		this.setTipoArquivo(tpArquivo);

		return true;
	}
	
	/**
	 * setDao and setExecutor must have been called before this runs. The uploaded file's name is
	 * registered with the protocol and later used to look it up.
	 */
	public final ProtocoloImportacao enviar(String usuario, File uploadFile, String boletagem) throws Exception {
		this.setFile(uploadFile);
		
		if ( this.processarArquivo() ) {
			//Gerar protocolo
			Integer codigoImportacao = this.dao.registrarProtocolo(file.getName(), this.getNumeroProtocolo(), boletagem, usuario);
			
			// A code that is not positive means no protocol was registered; the method then stores
			// nothing and returns null.
			if ( codigoImportacao > 0 ) {
				// Rows are stored before the thread is queued, and enviar does not wait for the
				// thread to finish.
				dao.insereTemporaria(this.getListDtos(), codigoImportacao);
				ImportacaoThread thread = new ImportacaoThread(this.getDao(), codigoImportacao, boletagem);
				executor.execute(thread);
				
				/* Recuperar dados do protocolo gerado */
				return this.dao.obterProtocolo(codigoImportacao, uploadFile.getName());
						
			} 
		}
		
		return null;
	}
	
	public void saveOriginalFileName(String name, Integer idImportacao) {
		dao.saveOriginalFileName(name, idImportacao);
	}
	
	protected final List<E> tratarArquivos() throws ParseException {
		List<E> list = new ArrayList<E>();
		
		if (this.getArquivoLido().size() > 0) {
			Integer count = 0;
			
			for (String linha : this.getArquivoLido()) {
				
				// The -1 limit keeps trailing empty fields, so a line ending in '#' still yields
				// its full field count, which the subclasses compare with the expected count.
				String[] linhaParsed = linha.split("\\#", -1);
				
				count++;
				
				// A ultima linha nao e convertida
				if ( count == this.getArquivoLido().size() )
					return list;
				
				list.add(converterLinhaImportacao(linhaParsed, count));
			}
			return list;
		}

		return list;
	}
	
	/**
	 * Returns the current time in milliseconds as decimal text; two calls within the same
	 * millisecond return the same number.
	 */
	protected final String gerarProtocolo() {
		Date data = new Date();
		return Long.toString(data.getTime());
	}
	
	/**
	 * Efetua a transformacao do formato de data do modelo de origem.
	 * 
	 * @param strData
	 *            Valor a ser convertido.
	 * @return Objeto da data.
	 * @throws ParseException
	 *             Informacoes de erro.
	 */
	protected final Date converterData(String strData) throws ParseException {
		return converterData(strData, null);
	}

	/**
	 * Efetua a transformacao do formato de data do modelo de origem.
	 * 
	 * @param strData
	 *            Valor a ser convertido.
	 * @param strDatDefault
	 *            Valor da data default em caso de exception no parse
	 * @return Objeto da data.
	 * @throws ParseException
	 *             Informacoes de erro.
	 */
	protected final Date converterData(String strData, String strDatDefault) throws ParseException {
		// A new non-lenient yyyyMMdd formatter is created on each call, so impossible values such
		// as month 13 are rejected instead of rolled over.
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		formatter.setLenient(false);
		Date retorno = null;

		// A default that cannot be parsed throws ParseException out of the method.
		if (strDatDefault != null) {
			retorno = formatter.parse( strDatDefault );
		}
		// Null or empty input returns the parsed default, or null when there is none. An
		// unparseable value keeps the default, or falls back to the fixed literal below when there
		// is no default.
		if (strData != null && !"".equals(strData)){
			try {
				retorno = formatter.parse(strData);
			}
			catch(Exception e){
				if (retorno==null)retorno = formatter.parse("19800101");	
			}
		}
		return retorno;
	}
	
	protected final String validarHeaders(String linhaHeader)
			throws IOException {

		String tpArquivo = "ERRO";

		// Everything from the third character on must match a TipoBoletagem constant exactly.
		// Otherwise, or when the header is shorter than 2 characters, "ERRO" is returned.
		final String header;
		try {
			header = TipoBoletagem.valueOf(linhaHeader.substring(2)).toString();
		} catch (IllegalArgumentException e) {
			return tpArquivo;
		} catch (StringIndexOutOfBoundsException e) {
			return tpArquivo;
		}

		// Example: a header whose text after the first two characters is RV returns "0#RV".
		if (header.length() > 0)
			tpArquivo = "0#" + header;

		return tpArquivo;
	}
	
	/**
	 * A null reader yields an empty list, which consistirArquivo treats as a rejected file. Lines
	 * keep their order, blank lines included.
	 */
	protected final List<String> lerArquivo(BufferedReader file) throws IOException {
		if (file != null) {

			List<String> linhas = new ArrayList<String>();
			String linha = file.readLine();
	
			while (linha != null) {
				linhas.add(linha);
				linha = file.readLine();
	
			}
	
			return linhas;
	
		} else {
			return new ArrayList<String>();
		}
	}

	public abstract E converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException;

	public final List<E> getListDtos() {
		return listDtos;
	}

	public final void setListDtos(List<E> listDtos) {
		this.listDtos = listDtos;
	}
	
	public final void setExecutor(ThreadPoolTaskExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Reads the whole file into memory, with its length cast to int.
	 */
	private final byte[] getBytes() throws IOException {
		FileInputStream fileInputStream = null;					    
	    
	    //Converter o arquivo para array de bytes
	    byte[] bFile = new byte[(int) file.length()];
	     
	    fileInputStream = new FileInputStream(file);
	    fileInputStream.read(bFile);
	    fileInputStream.close();

		return bFile;
	}
	
	protected Double parseDouble(String value) {
		return parseDouble(value, null);
	}
	
	/**
	 * Only null or empty input returns defaultValue. A comma is turned into a dot, so "1,5" gives
	 * 1.5, and other non-numeric text throws NumberFormatException.
	 */
	protected Double parseDouble(String value, Double defaultValue) {
		Double retorno = defaultValue;
		if (value != null && value.length() > 0) {
			value = value.replace(",", ".");
			retorno = Double.parseDouble(value);
		}
		return retorno;
	}

	protected BigDecimal parseBigDecimal(String value) {
		return parseBigDecimal(value, null);
	}
	
	/**
	 * Same rules as parseDouble, but the decimal digits of the text are kept exactly.
	 */
	protected BigDecimal parseBigDecimal(String value, BigDecimal defaultValue) {
		BigDecimal retorno = defaultValue;
		if (value != null && value.length() > 0) {
			value = value.replace(",", ".");
			retorno = new BigDecimal(value);
		}
		return retorno;
	}
	
	/**
	 * The default is returned without rescaling; a parsed value is rescaled, so "10,99" with scale
	 * 0 and DOWN gives 10.
	 */
	protected BigDecimal parseBigDecimal(String value, BigDecimal defaultValue, int newScale, RoundingMode roundingMode) {
		BigDecimal retorno = defaultValue;
		if (value != null && value.length() > 0) {
			value = value.replace(",", ".");
			retorno = new BigDecimal(value).setScale(newScale, roundingMode);
		}
		return retorno;
	}

	protected Integer parseInt(String value) {
		return parseInt(value, null);
	}
	
	/**
	 * Commas are not converted here; empty input gives defaultValue and non-numeric text throws
	 * NumberFormatException.
	 */
	protected Integer parseInt(String value, Integer defaultValue) {
		Integer retorno = defaultValue;
		if (value != null && value.length() > 0) {
			retorno = Integer.parseInt(value);
		}
		return retorno;
	}

	/**
	 * Examples with size 3: "ABCDE" gives "ABC", "AB" stays "AB" because shorter values are not
	 * padded, and null or empty gives three spaces, or "" when spaceComplete is false.
	 */
	protected String getValue(String valueArquivo, int size, boolean spaceComplete) {
		if(valueArquivo == null || valueArquivo.isEmpty()) {
			String retorno = "";
			if (spaceComplete) {
				for(int i = 0; i < size; i++)
					retorno += " "; 
			}
			return retorno;
		}
		else {
			if(valueArquivo.length() >= size)
				return valueArquivo.substring(0, size);
			else
				return valueArquivo;
		}
	}

	protected String getValue(String valueArquivo, int size) {
		return getValue(valueArquivo, size, true);
	}
	
	/**
	 * Recupera espaços de acordo com o tamanho passado como parâmetro. 
	 * 
	 * @param size tamanho da string desejada.
	 * @return espaços parametrizados pelo parâmetro size.
	 */
	protected String getSpaces(int size) {
		return getValue(null, size, true);
	}
	
	/**
	 * Delegates to the DAO's consistirImportacao and returns its answer unchanged.
	 */
	public Boolean validarInconsistencia(Integer idImportacao, String codigoBoleta, Integer idItemImportacao) {
		return this.getDao().consistirImportacao(idImportacao, codigoBoleta, idItemImportacao);
	}

}
