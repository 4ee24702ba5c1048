package br.com.elnoza.web.custodia.service.business.dadoscotista.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.charset.Charset;

/**
 * Representa um cotista em um formato resumido para agilizar as
 * pequisas em C00Web.
 */
public class CotistaRaw implements Serializable, IIntKey {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 3423003472025304796L;

	/** The Constant TAM__CPF. */
	private static final int TAM__CPF = 11;
	
	/** The Constant TAM__CNPJ. */
	private static final int TAM__CNPJ = 14;
	
	/** Charset utilizado para gravar os bytes desta classe. */
	public static final Charset CHARSET = Charset.forName("ISO-8859-1");
	
	/** Código do cotista no bra.aq. */
	private int idCotista;
	
	/** Em ordem: idCotistaExterno(String), CPF ou CNPJ(String), nomeFantasia ou razão Social (String). */
	private byte[] byData;
	
	/** Tamanho do idCotistaExterno no byData. */
	private byte tamIdCotistaExterno = 0;
	
	/** Tamanho do CPF ou CNPJ no byData. */
	private byte tamIdent = 0;
	
	/** Tamanho do nomeFantasia ou razão social no byData. */
	private byte tamNomeFantasia = 0;
	
    /** Mapeia byte para letra maíuscula. */
    private static byte mapCharsetUpper[] = new byte[(int)Math.pow(2, Byte.SIZE)];
	
	static {
		// Mapear as letras maiúsculas de cada byte do charset.
		byte byAux[];
		
		String strAux;
		
		for ( int i = 0 ; i <  mapCharsetUpper.length; i++ ) {
			// Default is the identity mapping, kept when the conversion below fails.
			mapCharsetUpper[i] = (byte) i;
			
			try {
				byAux = new byte[1];
				byAux[0] = mapCharsetUpper[i];
				
				strAux = new String(byAux, CHARSET);
				
				// Uppercasing can yield more than one character; only the first encoded byte is
				// kept.
				strAux = strAux.toUpperCase();
				
				byAux = strAux.getBytes(CHARSET);
				
				// Characters without an ISO-8859-1 uppercase encode as a replacement byte, which
				// is stored instead.
				mapCharsetUpper[i] = byAux[0];
			}
			catch (Exception e ) {
			}
		}
	}
	
	/**
	 * Instantiates a new cotista raw.
	 *
	 * @param idCotista O código do cotista em bra.aq.
	 * @param idCotistaExterno O identificador do cotista em C00/c00.
	 * @param nomeFantasia the nome fantasia
	 * @param numeroCpfCnpj N do CPF ou CNPJ
	 * @param numeroFilial the numero filial
	 * @param numeroControle the numero controle
	 */
	public CotistaRaw(Integer idCotista, String idCotistaExterno, String nomeFantasia, // Dados intrínsecos do cotista. Devem ser públicos. 
			BigDecimal numeroCpfCnpj, BigDecimal numeroFilial, BigDecimal numeroControle) { // Dados terceiros. Dados internos à classe.
	
		String identificador = null;
		
		this.idCotista = idCotista;
		
		// A null idCotistaExterno throws here; numeroCpfCnpj and numeroControle must also be
		// non-null.
		idCotistaExterno = idCotistaExterno.trim();
		
		// Formatar o CPF ou CNPJ.
		if ( numeroFilial != null && numeroFilial.intValue() != 0 ) { // CNPJ
			final Cnpj cnpj = new Cnpj();
			
			cnpj.setNumero(numeroCpfCnpj.intValue());
			
			cnpj.setFilial(numeroFilial.intValue());
			
			cnpj.setControle(numeroControle.intValue());
			
			identificador = cnpj.getCnpjSemFormatacao();
		}
		else { // CPF
			final Cpf cpf = new Cpf();
			
			cpf.setNumero(numeroCpfCnpj.intValue());
			
			cpf.setControle(numeroControle.intValue());
			
			identificador = cpf.getCpfSemFormatacao();
		}
		
		if ( nomeFantasia == null ) {
			nomeFantasia = "";
		}
		else {
			nomeFantasia = nomeFantasia.trim();
		}
		
		// Lengths are stored as bytes and read back with & 0xFF, so each part must fit 255
		// ISO-8859-1 chars; longer parts wrap and break every offset.
		this.tamIdCotistaExterno = (byte)idCotistaExterno.length();
		
		this.tamIdent = (byte)identificador.length();
		
		this.tamNomeFantasia = (byte) nomeFantasia.length();
		
		// Unir identificador e nome para ordernar e realizar a pesquisa juntos. 
		final String strData = idCotistaExterno + identificador + nomeFantasia ;
		
		// Layout is id, identifier, name with no separators; offsets come only from the three
		// stored lengths. Example: id "A1", CPF of 11 digits, name "ANA" gives name at offset 13,
		// length 3.
		this.byData = strData.getBytes(CHARSET);
	}
	
	/**
	 * Localiza e devolve o índice de pattern contido em data.
	 * <br>Implementação do algoritmo KMP (Knuth-Morris-Pratt Algorithm).
	 *
	 * @param data the data
	 * @param dataStart the data start
	 * @param dataEnd the data end
	 * @param pattern the pattern
	 * 
	 * @return the int
	 */
	public static int indexOf(byte[] data, int dataStart, int dataEnd, 
			byte[] pattern) {
		
		// dataStart and dataEnd are not checked against data; dataEnd must not exceed data.length.
		if ( data == null || pattern == null || data.length == 0 || pattern.length == 0 ) {
			return -1;
		}
		
		int[] failure = computeFailure(pattern);
		
		for (int i = dataStart, j = 0; i < dataEnd; i++) {
			for ( ; j > 0 && pattern[j] != data[i] ; j = failure[j - 1]) {
			}
			
			if (pattern[j] == data[i]) {
				j++;
			}
			
			if (j == pattern.length) {
				// Returned index is absolute in data, not relative to dataStart.
				return i - pattern.length + 1;
			}
		}
		
		return -1;
	}
	
	/**
	 * Mesmo conceito de {@link CotistaRaw#indexOf(byte[], int, int, byte[])} ignorando diferença entre maíusculas e minúsculas.
	 * 
	 * <br>Localiza e devolve o índice de pattern contido em data.
	 * <br>Implementação do algoritmo KMP (Knuth-Morris-Pratt Algorithm).
	 *
	 * @param data the data
	 * @param dataStart the data start
	 * @param dataEnd the data end
	 * @param pattern the pattern
	 * 
	 * @return the int
	 */
	public static int indexOfUpper(byte[] data, int dataStart, int dataEnd, 
			byte[] pattern) {
		
		if ( data == null || pattern == null || data.length == 0 || pattern.length == 0 ) {
			return -1;
		}
		
		int[] failure = computeFailure(pattern);
		
		byte dataByte;
		
		for (int i = dataStart, j = 0; i < dataEnd; i++) {
			// Preparar para ignorar diferença entre maíusculas e minúsculas.
			dataByte = mapCharsetUpper[data[i] & 0xFF];
			
			for ( ; j > 0 && pattern[j] != dataByte ; j = failure[j - 1]) {
			}
			
			if (pattern[j] == dataByte) {
				j++;
			}
			
			if (j == pattern.length) {
				return i - pattern.length + 1;
			}
		}
		
		return -1;
	}
	
	/**
	 * Calcula, para cada posição do padrão pattern, qual é o prefixo mais longo do padrão que é ao mesmo tempo sufixo do pedaço do padrão desde a primeira letra até a posição atual
	 * @param pattern o padrão
	 * @return a tabela de falhas do padrão
	 */
	private static int[] computeFailure(byte[] pattern) {
		
		int[] failure = new int[pattern.length];
		
		for ( int i = 1, j = 0 ; i < pattern.length ; i++ ) {
			for ( ; j > 0 && pattern[j] != pattern[i] ; j = failure[j - 1] ) {
			}
			
			if ( pattern[j] == pattern[i] ) {
				j++;
			}
			
			// failure[i] is the length of the longest proper prefix of pattern that ends at i; it
			// lets the search resume without rescanning data.
			failure[i] = j;
		}
		
		return failure;
	}

	/**
	 * Compara ordernar idCotistaExterno (GRCLIE).<br>
	 * Devolve positivo se este cotista é maior que o comparado.<br>Negativo quando o comparado é maior.<br>
	 * Zero no caso do empate.
	 *
	 * @param other the other
	 * 
	 * @return the int
	 */
	public int compareIdCotistaExterno(CotistaRaw other) {
		return compareIdCotistaExterno(other.byData, 0, other.tamIdCotistaExterno & 0xFF);
	}
	
	/**
	 * Compara este cotista com o array de bytes comparing.
	 *
	 * @param byComparing the by comparing
	 * @param begin the begin
	 * @param length the length
	 * 
	 * @return the int
	 */
	public int compareIdCotistaExterno(byte[] byComparing, int begin, int length) {
		
		// length is used as an end index into byComparing, so it only equals a length when begin
		// is 0.
		for ( int i = 0, j = begin ; (i < (tamIdCotistaExterno & 0xFF)) && (j < length) ; i++, j++ ) {
			
			int a = mapCharsetUpper[byData[i] & 0xFF];
			int b = mapCharsetUpper[byComparing[j] & 0xFF];
			
			if ( a != b ) {
				return a - b;
			}
		}
		
		// When one id is a prefix of the other, the shorter sorts first.
		return (tamIdCotistaExterno & 0xFF) - length;
	}
	
	/**
	 * Obtem o valor de id cotista.
	 * 
	 * @return id cotista
	 */
	public int getIdCotista() {
		return idCotista;
	}
	
	/**
	 * Indica se algum correspondente existe no código do cotista.
	 *
	 * @param pattern the pattern
	 * 
	 * @return true, if successful
	 */
	public boolean matchCodigo(byte[] pattern) {
		return indexOfUpper(byData, 0, tamIdCotistaExterno & 0xFF, pattern) >= 0;
	}
	
	/**
	 * Indica se algum correspondente existe no nome do cotista.
	 *
	 * @param pattern the pattern
	 * 
	 * @return true, if successful
	 */
	public boolean matchNome(byte[] pattern) {
		return indexOfUpper(byData, (tamIdCotistaExterno & 0xFF)+(tamIdent & 0xFF), (tamIdCotistaExterno & 0xFF)+(tamIdent & 0xFF) + (tamNomeFantasia & 0xFF), pattern) >= 0;
	}
	
	/**
	 * Indica se algum correspondente existe no identificador do cotista.
	 *
	 * @param pattern the pattern
	 * 
	 * @return true, if successful
	 */
	public boolean matchIdentificador(byte[] pattern) {
		// Case-sensitive, since the identifier holds only digits.
		return indexOf(byData, tamIdCotistaExterno & 0xFF, (tamIdCotistaExterno & 0xFF)+(tamIdent & 0xFF), pattern) >= 0;
	}
	
	/**
	 * Obtem o idCotistaExterno.
	 *
	 * @return idCotistaExterno
	 */
	public String getIdCotistaExterno() {
		return new String(byData, 0, tamIdCotistaExterno & 0xFF, CHARSET);
	}
	
	/**
	 * Devolve este próprio objeto.
	 *
	 * @return the pessoa
	 */
	public CotistaRaw getPessoa() {
		return this;
	}
	
	/**
	 * Devolve o Tipo de Pessoa.<br>
	 * Não é possível diferençar pessoa fisica (PF) de exterior (EX), sendo que ambos possuem como tamanho para identificador 11.
	 *
	 * @return {@link TipoPessoa#FISICA} ou {@link TipoPessoa#JURIDICA}
	 */
	public TipoPessoa getTipoPessoa() {
		
		TipoPessoa retorno;
		
		// Compared as signed byte; fine since 11 and 14 fit.
		if ( tamIdent == TAM__CPF ) {
			retorno = TipoPessoa.FISICA;
		}
		else {
			retorno = TipoPessoa.JURIDICA;
		}		
		return retorno;
	}
	
	/**
	 * Dá getter na 'Razão Social'. O método retornará valor nulo quando o cotista não for PJ.
	 *
	 * @return nome do cotista representado por um String
	 */
	public String getRazaoSocial() {
		String retorno = null;
		if ( tamIdent == TAM__CNPJ ) {
			return new String(byData, (tamIdCotistaExterno & 0xFF)+(tamIdent & 0xFF), tamNomeFantasia & 0xFF, CHARSET);
		}
		
		return retorno;
	}
	
	/**
	 * Dá getter no 'Nome'. O método retornará valor nulo quando o cotista não for PF.
	 *
	 * @return nome do cotista representado por um String
	 */
	public String getNome() {
		
		String retorno = null;
		
		if ( tamIdent == TAM__CPF ) {
			return new String(byData, (tamIdCotistaExterno & 0xFF)+(tamIdent & 0xFF), tamNomeFantasia & 0xFF, CHARSET);
		}
		
		return retorno;
	}
	
	/**
	 * Dá getter no identificador <code>CPF</code>.
	 *
	 * @return o {@link Cpf} do cotista, ou nulo quando não for PF
	 */
	public Cpf getCpf() {
		
		Cpf retorno = null;
		
		if ( this.tamIdent == TAM__CPF ) {
			final String cpfAux = new String(byData, this.tamIdCotistaExterno & 0xFF, this.tamIdent & 0xFF, CHARSET);
			retorno = Cpf.valueOf(cpfAux);
		}
		
		return retorno;
	}
	
	/**
	 * Dá getter no identificador <code>CNPJ</code>.
	 *
	 * @return o {@link Cnpj} do cotista, ou nulo quando não for PJ
	 */
	public Cnpj getCnpj() {
		
		Cnpj retorno = null;
		
		if ( this.tamIdent == TAM__CNPJ ) {
			final String cnpjAux = new String(byData, this.tamIdCotistaExterno & 0xFF, this.tamIdent & 0xFF, CHARSET);
			retorno = Cnpj.valueOf(cnpjAux);
		}
		
		return retorno;
	}

	/**
	 * Retorna a chave do cotista.
	 *
	 * @return idCotista
	 */
	@Override
	public int getKey() {
		return this.idCotista;
	}

}
