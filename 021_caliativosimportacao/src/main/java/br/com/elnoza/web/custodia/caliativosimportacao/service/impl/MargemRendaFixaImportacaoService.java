/*
 * Turns one split import line into a MargemRendaFixaImportacaoDTO, and reads stored rows back
 * through the DAO for findInconsistencia. The line must have exactly
 * TipoBoletagem.BR.getQtdeCampos() fields. The status starts empty, and each field check appends
 * its message, so one row can report several problems at once. Any uncaught exception, or a wrong
 * field count, returns a DTO that carries only a structure-failure status.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRendaFixaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaFixaImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/** Service de importacao de arquivo de Margem Renda Fixa. */
public class MargemRendaFixaImportacaoService
	extends AbstractImportacaoService<MargemRendaFixaImportacaoDTO, IMargemRendaFixaImportacaoDAO> {

    /** Construtor padrao. */
    public MargemRendaFixaImportacaoService() {
        super(new MargemRendaFixaImportacaoDTO());
    }

	/** {@inheritDoc} */
    public final MargemRendaFixaImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		MargemRendaFixaImportacaoDTO dto = null;
		if (linha.length == TipoBoletagem.BR.getQtdeCampos()) {
			try{
			dto = new MargemRendaFixaImportacaoDTO();
			// Starting from an empty string lets later checks append with getDsStatusImportacao()
			// plus text. A null status would put the literal "null" at the front under Java string
			// concatenation.
			dto.setDsStatusImportacao("");
			dto.setDt(converterData(linha[1]));
			dto.setClcliCd(linha[2]);
			dto.setCdCetipSelic(linha[3]);
			dto.setDtVencimento(converterData(linha[4]));
			dto.setIc(linha[5]);
			
			try {
				// The second argument is a default passed to parseInt. A failure stores 0 and
				// appends a message, and the row is kept.
				dto.setIdMargemRequerida(parseInt(linha[6], 0));
			} catch (Exception e) {
				dto.setIdMargemRequerida(0);
				dto.setDsStatusImportacao(dto.getDsStatusImportacao() + 
						"O valor do campo Margem Requerida não pode ser alfanumérico. Valor do campo " + linha[6] + ".<br>");
			}
			dto.setLastro(linha[7]);
			dto.setRvcorCd(linha[8]);
			dto.setBablqCd(linha[9]);
			dto.setCodclr(linha[10]);
			
			try {
				// Scale 0 with DOWN drops the fraction before the value is converted to double, so
				// 12.9 becomes 12.0.
				dto.setQt(parseBigDecimal(linha[11], BigDecimal.ZERO,0,RoundingMode.DOWN).doubleValue());
			}catch(Exception e) {
				dto.setQt(0.0);
				dto.setDsStatusImportacao(dto.getDsStatusImportacao() + 
					"O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[11] + ".<br>");
			}

			// PU is required only when ic is "B" and the clearing code is neither "03" nor "02".
			// For example, ic "B" with codclr "01" and an empty field 12 appends "Favor informar o
			// PU.". In every other case vlPu550 is left unset.
			if ("B".equals(dto.getIc()) && !"03".equals(dto.getCodclr()) && !"02".equals(dto.getCodclr())){
				if (linha[12].isEmpty()){
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + 
					"Favor informar o PU.<br>");
				}else{
					try {
						dto.setVlPu550(parseDouble(linha[12]));
					} catch (Exception e) {
						dto.setVlPu550(0.0);
						dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo PU não pode ser alfanumérico. Valor do campo " + linha[12] + ".<br>");					
					}
				}
			}
			dto.setCdCarta(linha[13]);
			
			// An empty command number is skipped. A value longer than 6 characters, such as
			// "1234567", only appends a message and leaves noComando unset.
			if (!"".equals(linha[16])){
				if (linha[16].length() > 6){
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O campo Numero do comando deve ter no maximo 6 digitos. Valor do campo," + linha[16] + ".<br>");
				}else{
					try { 
						dto.setNoComando(parseInt(linha[16]));
					} catch (Exception e) {
						dto.setNoComando(0);
						dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O campo Numero do comando não pode ser alfanumérico. Valor do campo  " + linha[16] + ".<br>");
					}
				}
			}
			// Indexes 14 and 15 are not read; assignment resumes at index 17.
			dto.setIcAgenteCompensacao(linha[17]);
			dto.setSgMetodAloc(linha[18]);
			dto.setDsObservacao(linha[19]);
			
			dto.setAutorizador1(linha[20]);
			dto.setAutorizador2(linha[21]);
			dto.setAutorizador3(linha[22]);
				
			}catch(Exception e){//se der erro em algum campo da linha, apenas o status de importacao e preenchido,
				//todos os outros campos ficarão em branco
				dto = new MargemRendaFixaImportacaoDTO();

				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");	
			}
		} else {
			dto = new MargemRendaFixaImportacaoDTO();

			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
 
	}

	/** {@inheritDoc} */
    public List<MargemRendaFixaImportacaoDTO> findInconsistencia(final FiltroImportacaoDTO parametros) {
        return getDao().obterImportacao(parametros);
    }

}
