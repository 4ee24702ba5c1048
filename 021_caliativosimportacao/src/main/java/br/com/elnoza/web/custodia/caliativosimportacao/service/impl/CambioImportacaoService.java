/*
 * Turns each '#'-separated data line of a CA import into a CambioImportacaoDTO and reads stored
 * rows back through the DAO. Only the contract number has its own error handling; any other bad
 * number discards the whole line as a structure failure.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ICambioImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.CambioImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class CambioImportacaoService extends
		AbstractImportacaoService<CambioImportacaoDTO, ICambioImportacaoDAO> {

	public CambioImportacaoService() {
		super(new CambioImportacaoDTO());
	}

	@Override
	public CambioImportacaoDTO converterLinhaImportacao(String[] linha,
			Integer numeroLinha) throws ParseException {
		CambioImportacaoDTO dto = null;
		// The line must have exactly the CA field count, empty trailing fields included; field 0
		// and numeroLinha are not used.
		if (linha.length == TipoBoletagem.CA.getQtdeCampos()) {
			try {
				dto = new CambioImportacaoDTO();
				// Starting from an empty string means the contract message below is appended to ""
				// rather than to null.
				dto.setDsStatusImportacao("");
				dto.setDtMovimento(converterData( linha[1] ));
				dto.setCdCliente(linha[2]);
				dto.setSgModalidade(linha[3]);
				dto.setMtmManualBaseDias(linha[4]);
				dto.setDtIndexador(linha[5]);
				dto.setCdLiquidacao(linha[6]);
				try{
					// The contract becomes whole-number text, so "123,9" gives "123" and empty
					// gives "0"; non-numeric text gives "0" plus an appended message.
					dto.setCdContrato(parseBigDecimal(linha[7], BigDecimal.ZERO, 0, RoundingMode.DOWN).toString());
				} catch(Exception e){
					dto.setCdContrato("0");
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Contrato não pode ser alfanumérico. Valor do campo " + linha[7] + ".<br>");
				}
				dto.setCdMoedaCompra(linha[8]);
				dto.setCdContraparte(linha[9]);
				// Empty amounts, parity and field 23 become null; non-numeric text throws into the
				// outer catch.
				dto.setVlCompra(parseDouble(linha[10]));
				dto.setCodlcc(linha[11]);
				dto.setVlParidade(parseDouble(linha[12]));
				dto.setCdPracaNegociacao(linha[13]);
				dto.setCdMoedaVenda(linha[14]);
				dto.setCdPracaLiquidacao(linha[15]);
				dto.setVlVenda(parseDouble(linha[16]));
				// Empty dates stay null, and unparseable ones take the fixed fallback of
				// converterData.
				dto.setDtVencimento(converterData(linha[17]));
				dto.setCdParidadeAvaliacaoPl(linha[18]);
				dto.setDtLiquidaCompra(converterData(linha[19]));
				dto.setDtLiquidaVenda(converterData(linha[20]));
				dto.setCdParidadeMtm(linha[21]);
				dto.setDtRecursos(converterData(linha[22]));
				dto.setCodtlf(parseInt(linha[23]));
				dto.setDsObservacao(linha[24]);
				dto.setAutorizador1(linha[25]);
				dto.setAutorizador2(linha[26]);
				dto.setAutorizador3(linha[27]);
			} catch (Exception e) {
				// Drops everything set so far, including the contract message; the new text keeps
				// the literal <<INDEX>> marker.
				dto = new CambioImportacaoDTO();
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		} else {
			dto = new CambioImportacaoDTO();
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
	}

	public List<CambioImportacaoDTO> findInconsistencia(
			FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}
}
