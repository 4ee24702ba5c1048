/*
 * Turns one split line of an RI-layout import file into a DTO for international definitive
 * securities, and lets callers read imported records back through the DAO with a filter.
 * converterLinhaImportacao first checks the column count against TipoBoletagem.RI, then maps
 * columns 1 to 28 by fixed position and never reads column 0. Numeric fields with their own try
 * block fall back to 0.0 and record a message in the status text. Any other failure, including a
 * bad date or a short array, yields a fresh DTO that carries only a structure-failure message.
 * findInconsistencia passes straight through to the DAO's obterImportacao.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosInternacionaisDefinitivosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosInternacionaisDefinitivosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.text.ParseException;
import java.util.List;

public class TitulosInternacionaisDefinitivosImportacaoService extends AbstractImportacaoService<TitulosInternacionaisDefinitivosImportacaoDTO, ITitulosInternacionaisDefinitivosImportacaoDAO> {

	/**
	 * The superclass is given an empty DTO of this service's own type; the per-line DTOs built
	 * below are separate instances.
	 */
	public TitulosInternacionaisDefinitivosImportacaoService() {
		super(new TitulosInternacionaisDefinitivosImportacaoDTO());
	}

	@Override
	public final TitulosInternacionaisDefinitivosImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {
		TitulosInternacionaisDefinitivosImportacaoDTO importacao = null;
		// The array length must match exactly, and indices up to 28 are read, so the RI count must
		// be at least 29 for a well-formed row to map without falling into the outer catch.
		if (linha.length == TipoBoletagem.RI.getQtdeCampos()) {
			try {
				importacao = new TitulosInternacionaisDefinitivosImportacaoDTO();
				// converterData has no local guard here or at columns 11, 12 and 23, so a date it
				// rejects lands in the outer catch and discards everything parsed so far.
				importacao.setDtMovimento(this.converterData(linha[1]));
				importacao.setCdCliente(linha[2]);
				importacao.setCdPapel(linha[3]);
				// Column 3 feeds both the paper code and the paper type.
				importacao.setCdTipoPapel(linha[3]);
				importacao.setCdLastro(linha[4]);

				importacao.setCodativo(linha[5]);
				importacao.setCdMoeda(linha[6]);
				// A block like this keeps the row when the value is bad: the field becomes 0.0 and
				// a message naming the column and its raw value, ended by an HTML line break, goes
				// into the status text.
				try {
					importacao.setPcJurosEmissao(this.parseDouble(linha[7]));
				} catch (Exception e) {
					importacao.setPcJurosEmissao(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Taxa Ano não pode ser alfanumérico. Valor do campo " + linha[7] + ".<br>");
				}
				try {
					importacao.setPuEmissao(this.parseDouble(linha[8]));
				} catch (Exception e) {
					importacao.setPuEmissao(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo PU Emissão não pode ser alfanumérico. Valor do campo " + linha[8] + ".<br>");
				}
				importacao.setCdIndexador(linha[9]);

				try {
					importacao.setPcIndexador(this.parseDouble(linha[10]));
				} catch (Exception e) {
					importacao.setPcIndexador(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Indexador não pode ser alfanumérico. Valor do campo " + linha[10] + ".<br>");
				}
				importacao.setDtEmissao(this.converterData(linha[11]));
				importacao.setDtVencimento(this.converterData(linha[12]));
				importacao.setCdPracaNegociacao(linha[13]);
				// One market column fills the negotiation, origin and settlement market fields
				// alike.
				importacao.setCdPracaOrigem(linha[13]);
				importacao.setCdPracaLiquidacao(linha[13]);

				// Only "1" and "2" are recognised, giving "A" and "P"; any other value leaves the
				// asset/liability flag unset rather than failing the row.
				if ("1".equals(linha[14])) {
					importacao.setIcAtivoPassivo("A");
				} else if ("2".equals(linha[14])) {
					importacao.setIcAtivoPassivo("P");
				}

				try {
					importacao.setPuPapel(this.parseDouble(linha[15]));
				} catch (Exception e) {
					importacao.setPuPapel(0.0);
					importacao.setDsStatusImportacao("O valor do campo PU não pode ser alfanumérico. Valor do campo " + linha[15] + ".<br>");
				}

				try {
					importacao.setQtPapeis(this.parseDouble(linha[16]));
				} catch (Exception e) {
					importacao.setQtPapeis(0.0);
					importacao.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[16] + ".<br>");
				}

				// Valor Bruto será o mesmo valor do liquido
				try {
					// The trade value is stored as read, for example "12,5" becomes 12.5; the
					// two-argument parse is given 0 as its fallback.
					importacao.setVlLiquido(this.parseDouble(linha[17], 0D));
				} catch (Exception e) {
					importacao.setVlLiquido(0.0);
					importacao.setDsStatusImportacao("O valor do campo Valor de Negociação não pode ser alfanumérico. Valor do campo " + linha[17] + ".<br>");
				}
				// Gross is copied from net after the try block, so when the net parse fails both
				// end up 0.0.
				importacao.setVlBruto(importacao.getVlLiquido());

				importacao.setCdContraparte(linha[18]);
				importacao.setIcCompraVenda(linha[19]);
				importacao.setCdRisco(linha[20]);
				// Command number and account id have no local fallback, so a parse failure here
				// rejects the whole row through the outer catch.
				importacao.setNoComando(this.parseDouble(linha[21]));
				importacao.setIdConta(this.parseInt(linha[22]));

				importacao.setDtLiquidacao(this.converterData(linha[23]));
				importacao.setSgMetodAloc(linha[24]);
				importacao.setDsObservacao(linha[25]);
				importacao.setAutorizador1(linha[26]);
				importacao.setAutorizador2(linha[27]);
				importacao.setAutorizador3(linha[28]);
				importacao.setIcTituloInternacional("S");

				return importacao;
			} catch (Exception e) {
				importacao = new TitulosInternacionaisDefinitivosImportacaoDTO();
				importacao.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
				return importacao;
			}
		}

		// Reached only when the column count differs from the RI layout.
		importacao = new TitulosInternacionaisDefinitivosImportacaoDTO();
		importacao.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		return importacao;
	}

	/**
	 * Returns whatever the DAO finds for the filter; no conversion or validation happens here.
	 */
	public List<TitulosInternacionaisDefinitivosImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return this.getDao().obterImportacao(filtro);
	}

}
