/*
 * Turns one split line of an import file into a LancamentoManualImportacaoDTO, and reads stored
 * rows back through the DAO for findInconsistencia. A line is accepted only when its field count
 * equals TipoBoletagem.LM.getQtdeCampos(). Text fields are cut to fixed maximum lengths, dates go
 * through converterData, and fixed defaults fill the columns the file does not carry. A bad Valor
 * keeps the row with zero and a status message. Any other exception, or a wrong field count,
 * yields a placeholder DTO whose status reports a structure failure.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ILancamentoManualImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.LancamentoManualImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

/**
 * Service de importacao de arquivo de Lancamento Manual
 */
public class LancamentoManualImportacaoService
	extends AbstractImportacaoService<LancamentoManualImportacaoDTO, ILancamentoManualImportacaoDAO> {

    public LancamentoManualImportacaoService() {
        super(new LancamentoManualImportacaoDTO());
    }

	/** {@inheritDoc} */
    public final LancamentoManualImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		LancamentoManualImportacaoDTO dto = null;
		if (linha.length == TipoBoletagem.LM.getQtdeCampos()) {
			try {
				dto = new LancamentoManualImportacaoDTO();
				// Each text field is clipped to its column width by keeping the leading
				// characters: a 17-character client code keeps its first 15, and a shorter one
				// passes unchanged. Index 0 of the line is never read.
				dto.setCodcli(15 >= linha[1].length() ? linha[1] : linha[1].substring(0, 15));
				dto.setDataliq(converterData(linha[5])); // dt valor
				
				try {
					// A failure here only zeroes Valor and sets the status, and the row keeps
					// going. If a later step throws, the outer catch replaces this DTO, and its
					// message is lost.
					dto.setValor(parseBigDecimal(linha[3], BigDecimal.ZERO));
				} catch(Exception e) {
					dto.setValor(BigDecimal.ZERO);
					dto.setDsStatusImportacao("Inconsistência na linha <<INDEX>> - O valor do campo Valor não pode ser alfanumérico. Valor do campo " + linha[3] + ".<br>"
								+ "O valor do campo Valor não pode ser alfanumérico. Valor do campo " + linha[3] + ".<br>");
				}
							
				dto.setIndexlanc(8 >= linha[4].length() ? linha[4] : linha[4].substring(0, 8));
				dto.setDatalanc(converterData(linha[2]));
				dto.setCodmoeda(8 >= linha[6].length() ? linha[6] : linha[6].substring(0, 8));
				dto.setTipo(5 >= linha[7].length() ? linha[7] : linha[7].substring(0, 5));
				dto.setHistorico(75 >= linha[8].length() ? linha[8] : linha[8].substring(0, 75));
				dto.setHistTraduzido(80 >= linha[9].length() ? linha[9] : linha[9].substring(0, 80));
				dto.setNmFavorecido(50 >= linha[10].length() ? linha[10] : linha[10].substring(0, 50));
				dto.setNmFavCnpjcpf(19 >= linha[11].length() ? linha[11] : linha[11].substring(0, 19));
				dto.setNmFavBanco(getValue(linha[12], 8));
				dto.setNmFavAgencia(getValue(linha[13], 6));
				dto.setNmFavConta(13 >= linha[14].length() ? linha[14] : linha[14]
						.substring(0, 13));
				dto.setNmFavDv(getValue(linha[15], 2));
				dto.setIcRecDesp(1 >= linha[16].length() ? linha[16] : linha[16].substring(
						0, 1));
				// Only an exact "S" is kept; any other text, including lowercase "s" or an empty
				// field, becomes "N".
				dto.setFlagAjuste(linha[17].equals("S") ? "S" : "N");
				dto.setCodclr(8 >= linha[18].length() ? linha[18] : linha[18].substring(0, 8));
				
				// A null result from parseInt is stored as 0.
				dto.setIdConta(parseInt(linha[19]) == null ? 0 : parseInt(linha[19]));
				dto.setSgMetodAloc(1 >= linha[20].length() ? linha[20] : linha[20]
						.substring(0, 1));
				dto.setDsObservacao(linha[21]);
				dto.setAutorizador1(linha[22]);
				dto.setAutorizador2(linha[23]);
				dto.setAutorizador3(linha[24]);
				
				dto.setNumdoc("0");
				dto.setOrigem("MT");
				dto.setValoraux(0.0);
				dto.setIcIncideCpmf("N");
				dto.setIddirPc(0.0);
				dto.setCodtlf(0);
				dto.setQt(0.0);
				dto.setVlMoedaCarteira(0.0);
				dto.setLocalCetip(getSpaces(20));
				dto.setRvcorCd(getSpaces(8));
				dto.setCdSubsegto(getSpaces(4));
				dto.setCdContraparte(getSpaces(4));
				// This is copied after the Valor parse, so valorcalc holds either the parsed
				// amount or the zero set on failure.
				dto.setValorcalc(dto.getValor());
				dto.setIdMovimentoBoleta(0);

			} catch (Exception e) {
				// nao precisa tratar o erro porque o dt.setDataliq(converterData(linha[5])); // dt valor
				// está antes do seu uso, ou seja, se ele tem algum valor errado já vai cair na excessão
				dto = new LancamentoManualImportacaoDTO();
				// This call sits outside any try, so an exception from converterData here leaves
				// the method.
				dto.setDataliq(converterData("19800101"));
				dto.setCodcli("0");
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
				
			}
		} else {
			// This uses the same placeholder as the catch branch: a fixed date, client code "0"
			// and a structure-failure status.
			dto = new LancamentoManualImportacaoDTO();
			dto.setDataliq(converterData("19800101"));
			dto.setCodcli("0");
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");				
		}
		return dto;
	}

    public List<LancamentoManualImportacaoDTO> findInconsistencia(FiltroImportacaoDTO parametros) {
        return getDao().obterImportacao(parametros);

    }

}
