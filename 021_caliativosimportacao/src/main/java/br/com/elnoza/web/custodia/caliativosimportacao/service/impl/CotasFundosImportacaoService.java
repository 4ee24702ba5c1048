/*
 * Maps one split line of the FD layout into a CotasFundosImportacaoDTO and passes stored-row
 * lookups through to the DAO. The column count must match TipoBoletagem.FD exactly, and text
 * columns are copied by position. Any exception outside the local decimal catches replaces the
 * result with a DTO carrying only the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ICotasFundosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.CotasFundosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.text.ParseException;
import java.util.List;

/**
 * Service Cotas de Fundos Importação.
 * 
 * Caso seja necessário efetuar alguma regra de negócio para o Repositório à 
 * ser persistido, a mesma deve ser implementada nessa classe ou seus filhos.
 *
 */
public class CotasFundosImportacaoService extends AbstractImportacaoService<CotasFundosImportacaoDTO, ICotasFundosImportacaoDAO> {

	public CotasFundosImportacaoService() {
		super(new CotasFundosImportacaoDTO());
	}

	/**
	 * This mapping differs from the AD one in three ways. A failed decimal leaves its field unset
	 * instead of forcing 0. Each failure overwrites dsStatusImportacao rather than appending, so
	 * when columns 7 and 9 both fail only the column 9 message remains. The messages also do not
	 * name the column.
	 */
	@Override
	public final CotasFundosImportacaoDTO converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
		CotasFundosImportacaoDTO importacaoDTO = null;
		if (linha.length == TipoBoletagem.FD.getQtdeCampos()) {
			try {
				importacaoDTO = new CotasFundosImportacaoDTO();
				importacaoDTO.setDtMovimento(converterData(linha[1])); //Data da Operação
				importacaoDTO.setCdCotista(linha[2]);  //Cliente
				importacaoDTO.setCdTipo(linha[3]); //Tipo
				importacaoDTO.setCdFundo(linha[4]); //Código do Fundo
				
				// An absent or empty fund type defaults to "A"; any other value, including one
				// made only of spaces, is kept as given.
				if((null != linha[5]) && (!"".equals(linha[5]))){
					importacaoDTO.setTpFundo(linha[5]); //Tipo do Fundo
				}else{
					importacaoDTO.setTpFundo("A");
				} 
				importacaoDTO.setDtAplicacaoOriginal(converterData(linha[6])); // Data Aplicação/Resgate
				
				try {
					importacaoDTO.setVlBruto(parseDouble(linha[7]));
				} catch (Exception e) {
					importacaoDTO.setDsStatusImportacao("O valor do campo não pode ser alfanumérico. Valor do campo " + linha[7] + ".<br>");
				}	
				
				try {
					importacaoDTO.setQtCotas(parseDouble(linha[8]));
				} catch (Exception e) {
					importacaoDTO.setDsStatusImportacao("O valor do campo não pode ser alfanumérico. Valor do campo " + linha[8] + ".<br>");
				}	
				
				try {
					// This decimal and the integer columns 12 and 13 use the two-argument helpers
					// with a 0 argument, unlike the single-argument calls for columns 7 and 8.
					importacaoDTO.setVlPu(parseDouble(linha[9],0d));
				} catch (Exception e) {
					importacaoDTO.setDsStatusImportacao("O valor do campo não pode ser alfanumérico. Valor do campo " + linha[9] + ".<br>");
				}	
				
				importacaoDTO.setCdContraparte(linha[10]);
				importacaoDTO.setCodclr(linha[11]);
				importacaoDTO.setCodtlf(parseInt(linha[12],0));
				importacaoDTO.setIdConta(parseInt(linha[13],0));
				importacaoDTO.setNmFavorecido(linha[14]);
				importacaoDTO.setSgCnpjCprf(linha[15]);
				importacaoDTO.setNmFavCnpjCpf(linha[16]);
				importacaoDTO.setNmFavBanco(linha[17]);
				importacaoDTO.setNmFavAgencia(linha[18]);
				importacaoDTO.setNmFavConta(linha[19]);
				importacaoDTO.setNmFavDv(linha[20]);				
				importacaoDTO.setDsObservacao(linha[21]);
				importacaoDTO.setAutorizador1(linha[22]);
				importacaoDTO.setAutorizador2(linha[23]);
				importacaoDTO.setAutorizador3(linha[24]);
				// vlIr is not read from the file; a successfully mapped line always gets 0 here.
				importacaoDTO.setVlIr(0d);
			} catch (Exception e) {
				importacaoDTO = new CotasFundosImportacaoDTO();
				importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		} else {
			importacaoDTO = new CotasFundosImportacaoDTO();
			importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		return importacaoDTO; 
	}

	public List<CotasFundosImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro){
		return getDao().obterImportacao(filtro);
	}
}
