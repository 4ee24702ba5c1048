/*
 * Turns each '#'-separated data line of an AT import into an AntecipacaoImportacaoDTO, fills fixed
 * defaults for the fields the file does not carry, and reads stored rows back through the DAO.
 * Every path returns a DTO, which is either fully filled, filled with per-field error messages, or
 * holding only a structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IAntecipacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.AntecipacaoImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class AntecipacaoImportacaoService
		extends
		AbstractImportacaoService<AntecipacaoImportacaoDTO, IAntecipacaoImportacaoDAO> {

	public AntecipacaoImportacaoService() {
		super(new AntecipacaoImportacaoDTO());
	}

	@Override
	public final AntecipacaoImportacaoDTO converterLinhaImportacao(
			String[] linha, Integer numeroLinha) throws ParseException {
		AntecipacaoImportacaoDTO dto = null;
		// Requires exactly the AT field count, empty trailing fields included; field 0 and
		// numeroLinha are not used.
		if (linha.length == TipoBoletagem.AT.getQtdeCampos()) {
			try {
				dto = new AntecipacaoImportacaoDTO();
				// Dates do not fail the line: converterData returns null for empty text and its
				// fixed fallback for unparseable text.
				dto.setDtMovto(converterData(linha[1]));
				dto.setCdCodcli(linha[2]);
				dto.setCdTipoOperacao(linha[3]);
				dto.setCdOperacao(linha[4]);
				try {
					// The quantity keeps two decimals and is truncated, so "10,129" gives 10.12;
					// an empty field gives zero.
					dto.setQtQuantidade(parseBigDecimal(linha[5], BigDecimal.ZERO, 2, RoundingMode.DOWN));
				} catch (Exception e) {
					dto.setQtQuantidade(BigDecimal.ZERO);
					dto.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[5] + ".<br>");
				}
				try {
					// Price, financial value and account each default to zero when empty, and
					// non-numeric text gives zero plus a message for that field instead of failing
					// the line.
					dto.setVlPreco(parseDouble(linha[6], 0.0));
				} catch (Exception e) {
					dto.setVlPreco(0D);
					dto.setDsStatusImportacao("O valor do campo Preço não pode ser alfanumérico. Valor do campo " + linha[6] + ".<br>");
				}
				try {
					dto.setVlFinanceiro(parseDouble(linha[7], 0.0));	
				} catch (Exception e) {
					dto.setVlFinanceiro(0D);
					dto.setDsStatusImportacao("O valor do campo Financeiro não pode ser alfanumérico. Valor do campo " + linha[7] + ".<br>");
				}
				try {
					// Unlike the other numbers, the account gets no comma conversion, so "12,0"
					// counts as non-numeric here.
					dto.setIdConta(parseInt(linha[8], 0));
				} catch (Exception e) {
					dto.setIdConta(0);
					dto.setDsStatusImportacao("O valor do campo Conta não pode ser alfanumérico. Valor do campo " + linha[8] + ".<br>");
				}
				
				dto.setSgMetodAloc(linha[9]);
				dto.setDsObservacao(linha[10]);
				dto.setAutorizador1(linha[11]);
				dto.setAutorizador2(linha[12]);
				dto.setAutorizador3(linha[13]);

				// Campos setados como default:
				dto.setCdContrato("0");
				dto.setNoPrazo(0D);
				dto.setIcCorretagem("S");
				dto.setVendaVista(0D);
				dto.setVendaTermo(0D);
				dto.setCompraTermo(0D);
				dto.setCompraVista(0D);
				dto.setPcDevolCorre(0D);
				dto.setFinanceiroTermo(0D);
				dto.setPcTaxaTermo(0D);

			} catch (Exception e) {
				// Reached by failures outside the per-field catches; the partial DTO and its field
				// messages are discarded.
				dto = new AntecipacaoImportacaoDTO();
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}

		} else {
			dto = new AntecipacaoImportacaoDTO();
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
	}

	public List<AntecipacaoImportacaoDTO> findInconsistencia(
			FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}

}
