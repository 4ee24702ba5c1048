/*
 * Turns each '#'-separated data line of an RV import into an AcoesOpcoesImportacaoDTO for the
 * base-class pipeline, and reads stored import rows back through the DAO for inconsistency
 * listings. Every path returns a DTO, either filled or carrying only a structure-failure message,
 * so the caller gets one DTO per line.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IAcoesOpcoesImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.AcoesOpcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class AcoesOpcoesImportacaoService
		extends
		AbstractImportacaoService<AcoesOpcoesImportacaoDTO, IAcoesOpcoesImportacaoDAO> {

	public AcoesOpcoesImportacaoService() {
		super(new AcoesOpcoesImportacaoDTO());
	}

	@Override
	public final AcoesOpcoesImportacaoDTO converterLinhaImportacao(
			String[] linha, Integer numeroLinha) throws ParseException {
		AcoesOpcoesImportacaoDTO dto = null;
		// The split keeps empty fields, so a line matches only when its field count is exactly the
		// RV count; field 0 is not read and numeroLinha is not used.
		if (linha.length == TipoBoletagem.RV.getQtdeCampos()) {
			try {
				dto = new AcoesOpcoesImportacaoDTO();
				// An empty date gives null and an unparseable one becomes the fixed fallback of
				// converterData, so a bad date does not fail the line.
				dto.setDtMovimento(converterData(linha[1]));
				dto.setCdCliente(linha[2]);
				dto.setIcCompraVenda(linha[3]);
				dto.setIcDayTrade(linha[4]);
				dto.setCdPapel(linha[5]);
				dto.setCdCorretora(linha[6]);
				// Field 6 fills both the broker and the physical broker.
				dto.setCdCorretoraFisica(linha[6]);
				dto.setCdCorretoraAgente(linha[7]);
				try {
					// The quantity is cut to a whole number, so "150,7" gives 150; non-numeric
					// text gives zero plus a message instead of rejecting the line.
					dto.setQtMovimentada(parseBigDecimal(linha[8], BigDecimal.ZERO, 0, RoundingMode.DOWN));
				} catch (Exception e) {
					dto.setQtMovimentada(BigDecimal.ZERO);
					dto.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[8] + ".<br>");
				}
				// There is no inner catch here or for the account in field 13, so non-numeric text
				// in either field reaches the outer catch and the whole line becomes a structure
				// failure.
				dto.setVlMovimentado(parseBigDecimal(linha[9], BigDecimal.ZERO));
				
				try {
					dto.setVlRepasse(parseBigDecimal(linha[10], BigDecimal.ZERO));
				} catch (Exception e) {
					dto.setVlRepasse(BigDecimal.ZERO);
					dto.setDsStatusImportacao("O valor do campo Devolução Corretagem não pode ser alfanumérico. Valor do campo " + linha[10] + ".<br>");
				}
				
				dto.setIcCorretagem(linha[11]);
				dto.setBalocustCdCodlcc(linha[12]);
				dto.setIdConta(parseInt(linha[13]));
				dto.setIcAfterMarket(linha[14]);
				dto.setSgMetodAloc(linha[15]);
				dto.setDsObservacao(linha[16]);
				dto.setAutorizador1(linha[17]);
				dto.setAutorizador2(linha[18]);
				dto.setAutorizador3(linha[19]);
				
				// Campos setados por default:
				dto.setCodclr("02");
				dto.setVlPrevisto(BigDecimal.ZERO);
				dto.setVlTotal(BigDecimal.ZERO);
				dto.setPcDevolCorretagem(BigDecimal.ZERO);
			} catch (Exception e) {
				// Replaces any partly filled DTO; the message keeps the literal <<INDEX>> marker.
				dto = new AcoesOpcoesImportacaoDTO();
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		} else {
			dto = new AcoesOpcoesImportacaoDTO();
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
	}

	public List<AcoesOpcoesImportacaoDTO> findInconsistencia(
			FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}
	

}
