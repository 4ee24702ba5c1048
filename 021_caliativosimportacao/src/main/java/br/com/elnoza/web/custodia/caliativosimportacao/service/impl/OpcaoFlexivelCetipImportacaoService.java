/*
 * Converts one split line of the FC import layout into an OpcaoFlexivelCetipImportacaoDTO, and
 * returns stored import records for a filter through the DAO. converterLinhaImportacao first
 * checks the column count. It then fills a first operation from columns 1 to 22. It fills a nested
 * second operation from columns 23 to 41 only when the Cetip type is "B", and reads the authorizer
 * columns 42 to 44 for any type. Field problems are appended to dsStatusImportacao as fragments
 * ended by "<br>", with offending values passed through escaparHtml. An exception that escapes the
 * per-field handlers replaces the whole result with a structure-failure DTO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelCetipImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelCetipImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class OpcaoFlexivelCetipImportacaoService extends AbstractImportacaoService<OpcaoFlexivelCetipImportacaoDTO, IOpcaoFlexivelCetipImportacaoDAO> {

	public OpcaoFlexivelCetipImportacaoService() {
		super(new OpcaoFlexivelCetipImportacaoDTO());
	}

	/**
	 * Every path returns a non-null DTO that carries a segundaOperacao, so callers can read the
	 * nested operation without a null check. Column 0 is not read. Messages accumulate instead of
	 * stopping the parse, so one line can report several problems. For example, empty columns 2
	 * and 3 give "Favor informar o Código do Papel. (1º Operação)<br>Favor informar o Código do
	 * Cliente. (1º Operação)<br>".
	 */
	@Override
	public OpcaoFlexivelCetipImportacaoDTO converterLinhaImportacao(String[] colunas, Integer numeroLinha) throws ParseException {
		OpcaoFlexivelCetipImportacaoDTO localLayoutModel = null;
		
		// The count must match TipoBoletagem.FC exactly whether or not the Cetip type is "B", so
		// single-operation lines must still carry the second-operation columns.
		if(colunas.length == TipoBoletagem.FC.getQtdeCampos()){
			try{
				localLayoutModel = new OpcaoFlexivelCetipImportacaoDTO();
				// The nested DTO is created up front so that the "B" branch can write into it and
				// lines of other types still return a non-null second operation.
				localLayoutModel.setSegundaOperacao(new OpcaoFlexivelCetipImportacaoDTO());
				// Status starts as an empty string because every check below appends to it; if it
				// were null, Java string concatenation would prepend the text "null".
				localLayoutModel.setDsStatusImportacao("");
				
				// A date that converterData rejects has no local handler, so it falls to the outer
				// catch and the whole line becomes a structure failure.
				localLayoutModel.setDtMovimento(converterData(colunas[1]));
				// Required text fields are tested only against the empty string, so a column
				// holding just spaces passes and is stored as it is.
				if("".equals(colunas[2])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Código do Papel. (1º Operação)<br>");
				}else{
					localLayoutModel.setCdPapel(colunas[2]);
				}
				if("".equals(colunas[3])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Código do Cliente. (1º Operação)<br>");
				}else{
					localLayoutModel.setCdCliente(colunas[3]);
				}
				if("".equals(colunas[4])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Tipo Cetip. (1º Operação)<br>");
				}else{
					localLayoutModel.setIcTipoCetip(colunas[4]);
				}
				if("".equals(colunas[5])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Preço Compra. (1º Operação)<br>");
				}else{
					try {
						// On failure the price is set to 0.0 and the raw text, escaped, is quoted
						// in the message, so the record stays filled while being flagged.
						localLayoutModel.setVlPrecoCompra(parseDouble(colunas[5]));
					} catch (Exception e) {
						localLayoutModel.setVlPrecoCompra(0.0);
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Preço Compra. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[5])+".<br>");
					}
				}
				if("".equals(colunas[6])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar a Quantidade. (1º Operação)<br>");
				}else{
					try {
						localLayoutModel.setQuantidade(parseBigDecimal(colunas[6], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
					} catch (Exception e) {
						localLayoutModel.setQuantidade(0.0);
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Quantidade. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[6])+".<br>");
					}
				}
				if("".equals(colunas[7])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Objeto Opção. (1º Operação)<br>");
				}else{
					localLayoutModel.setIcObjetoOpcao(colunas[7]);
				}
				// Barreira de Exercício has no empty check: the text always goes to parseDouble,
				// and whatever that does with "" decides whether a message is added.
				try {
					localLayoutModel.setVlBarreiraExercicio(parseDouble(colunas[8]));
				} catch (Exception e) {
					localLayoutModel.setVlBarreiraExercicio(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Barreira de Exercício não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[8])+".<br>");
				}
				
				// The observation and the indicator columns that follow are copied verbatim
				// without validation.
				localLayoutModel.setDsObservacao(colunas[9]);
				
				try {
					localLayoutModel.setVlKnockIn(parseDouble(colunas[10]));
				} catch (Exception e) {
					localLayoutModel.setVlKnockIn(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Preço de Barreira KI não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[10])+".<br>");
				}
				localLayoutModel.setIcKnockIn(colunas[11]);
				localLayoutModel.setIcPremioKnockIn(colunas[12]);
				try {
					localLayoutModel.setVlPremioKnockIn(parseDouble(colunas[13]));
				} catch (Exception e) {
					localLayoutModel.setVlPremioKnockIn(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Prêmio Rebate Knock In. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[13])+".<br>");
				}
				try {
					localLayoutModel.setNoDiasPgtoKnockIn(parseBigDecimal(colunas[14], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
				} catch (Exception e) {
					localLayoutModel.setNoDiasPgtoKnockIn(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Dias para Pagamento Knock In. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[14])+".<br>");
				}
				localLayoutModel.setIcPgtoKnockIn(colunas[15]);
				try {
					localLayoutModel.setVlKnockOut(parseDouble(colunas[16]));
				} catch (Exception e) {
					localLayoutModel.setVlKnockOut(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Preço de Barreira Knock Out. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[16])+".<br>");
				}
				localLayoutModel.setIcKnockOut(colunas[17]);
				localLayoutModel.setIcPremioKnockOut(colunas[18]);
				try {
					localLayoutModel.setVlPremioKnockOut(parseDouble(colunas[19]));
				} catch (Exception e) {
					localLayoutModel.setVlPremioKnockOut(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Prêmio Rebate Knock Out. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[19])+".<br>");
				}
				
				try {
					localLayoutModel.setNoDiaPgtoKnockOut(parseBigDecimal(colunas[20], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
				} catch (Exception e) {
					localLayoutModel.setNoDiaPgtoKnockOut(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Dias para Pagamento Knock Out. (1º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[20])+".<br>");
				}
				localLayoutModel.setIcPgtoKnockOut(colunas[21]);
				// Only the exact uppercase letters "I" or "R" are accepted; "i" or an empty column
				// adds the message and leaves sgMetodAloc unset.
				if(!"I".equals(colunas[22]) && !"R".equals(colunas[22])){
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Tipo de Metodologia de Alocação incorreto (1° Operação).<br>");
				}else{
					localLayoutModel.setSgMetodAloc(colunas[22]);
				}
				
				// Tipo Cetip "B": a linha traz tambem os campos da segunda operacao
				if("B".equalsIgnoreCase(localLayoutModel.getIcTipoCetip())){
					// If column 4 was empty, icTipoCetip was never set and this branch is skipped.
					// "b" does enter it, because the type test ignores case, while the column 22
					// and 41 checks do not.
					if("".equals(colunas[23])){
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Código do Papel. (2º Operação)<br>");
					}else{
						localLayoutModel.getSegundaOperacao().setCdPapel(colunas[23]);
					}
					if("".equals(colunas[24])){
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Preço Compra. (2º Operação)<br>");
					}else{
						try {
							localLayoutModel.getSegundaOperacao().setVlPrecoCompra(parseDouble(colunas[24]));
						} catch (Exception e) {
							// Unlike the first operation, a failed second-operation number leaves
							// the nested field untouched instead of setting 0.0. The message goes
							// to the main model's status, where all messages for the line are
							// gathered.
							localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Preço Compra. (2º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[24])+".<br>");
						}
					}
					if("".equals(colunas[25])){
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar a Quantidade. (2º Operação)<br>");
					}else{
						try {
							localLayoutModel.getSegundaOperacao().setQuantidade(parseBigDecimal(colunas[25], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
						} catch (Exception e) {
							localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Quantidade. (2º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[25])+".<br>");
						}
					}
					if("".equals(colunas[26])){
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Favor informar o Objeto Opção. (2º Operação)<br>");
					}else{
						localLayoutModel.getSegundaOperacao().setIcObjetoOpcao(colunas[26]);
					}
					// A failure here adds a message.
					try {
						localLayoutModel.getSegundaOperacao().setVlBarreiraExercicio(parseDouble(colunas[27]));
					} catch (Exception e) {
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Barreira de Exercício. (2º Operação) não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[27])+".<br>");
					}
					
					localLayoutModel.getSegundaOperacao().setDsObservacao(colunas[28]);
					
					// From here to column 39, numbers are parsed without local handlers. One bad
					// value sends the line to the outer catch and discards every message gathered
					// so far; for example, "abc" in column 29 leaves only the structure-failure
					// text, if parseDouble rejects it.
					localLayoutModel.getSegundaOperacao().setVlKnockIn(parseDouble(colunas[29]));
					localLayoutModel.getSegundaOperacao().setIcKnockIn(colunas[30]);
					localLayoutModel.getSegundaOperacao().setIcPremioKnockIn(colunas[31]);
					
					localLayoutModel.getSegundaOperacao().setVlPremioKnockIn(parseDouble(colunas[32]));
					// The second operation's day counts go through parseDouble, while the first
					// operation's matching columns 14 and 20 go through parseBigDecimal.
					localLayoutModel.getSegundaOperacao().setNoDiasPgtoKnockIn(parseDouble(colunas[33]));
					localLayoutModel.getSegundaOperacao().setIcPgtoKnockIn(colunas[34]);
					
					localLayoutModel.getSegundaOperacao().setVlKnockOut(parseDouble(colunas[35]));
					localLayoutModel.getSegundaOperacao().setIcKnockOut(colunas[36]);
					localLayoutModel.getSegundaOperacao().setIcPremioKnockOut(colunas[37]);
					
					localLayoutModel.getSegundaOperacao().setVlPremioKnockOut(parseDouble(colunas[38]));
					localLayoutModel.getSegundaOperacao().setNoDiaPgtoKnockOut(parseDouble(colunas[39]));
					localLayoutModel.getSegundaOperacao().setIcPgtoKnockOut(colunas[40]);
					if(!"I".equals(colunas[41]) && !"R".equals(colunas[41])){
						localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "Tipo de Metodologia de Alocação incorreto (2° Operação).<br>");
					}else{
						// This writes the second operation's sgMetodAloc; the value from column
						// 22 stays on the main model.
						localLayoutModel.getSegundaOperacao().setSgMetodAloc(colunas[41]);
					}
				}
				
				// The authorizer columns are read after the "B" branch, so they are filled for
				// every Cetip type.
				localLayoutModel.setAutorizador1(colunas[42]);
				localLayoutModel.setAutorizador2(colunas[43]);
				localLayoutModel.setAutorizador3(colunas[44]);
				
			}catch(Exception e){
				// Any exception not handled above lands here. The partly filled model and its
				// messages are dropped and replaced by a fresh DTO, with its own empty second
				// operation. It holds only the structure message with the literal "<<INDEX>>"
				// text, not numeroLinha.
				localLayoutModel = new OpcaoFlexivelCetipImportacaoDTO();
				localLayoutModel.setSegundaOperacao(new OpcaoFlexivelCetipImportacaoDTO());
				localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		}else{
			// A wrong column count yields the same structure-failure DTO as the catch above, so
			// callers cannot tell the two cases apart from the result.
			localLayoutModel = new OpcaoFlexivelCetipImportacaoDTO();
			localLayoutModel.setSegundaOperacao(new OpcaoFlexivelCetipImportacaoDTO());
			localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		
		return localLayoutModel;
	}

	/**
	 * Field values are placed into HTML messages joined by "<br>", so markup characters are
	 * encoded. For example, a<b becomes a&lt;b. Null returns null.
	 */
	private static String escaparHtml(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(valor.length());
		// Single quotes become the numeric entity &#39;; every other character, including accented
		// letters such as "ç", is copied unchanged.
		for (char c : valor.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Passes the filter straight to the DAO's obterImportacao; nothing is converted or filtered
	 * here.
	 */
	public List<OpcaoFlexivelCetipImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}

}
