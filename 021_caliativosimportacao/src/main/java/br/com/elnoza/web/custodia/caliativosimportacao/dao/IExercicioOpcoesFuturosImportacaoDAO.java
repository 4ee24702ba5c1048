/*
 * Fixes the shared import DAO contract to ExercicioOpcoesFuturosImportacaoDTO rows, adding no
 * methods of its own.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.ExercicioOpcoesFuturosImportacaoDTO;

public interface IExercicioOpcoesFuturosImportacaoDAO extends IImportacaoDAO<ExercicioOpcoesFuturosImportacaoDTO>{

}
